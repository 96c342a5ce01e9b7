/*
 * Serves six articles and six agenda entries and opens the home screen. It checks that each list
 * stops at Constant.POST_PER_REQUEST items, that tapping the first item of each opens the right
 * detail screen with the right extra, that both buttons open their list screens, and that closing
 * the screen ends its Volley threads.
 */
package info.talvafen.rsudsinjai.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import info.talvafen.rsudsinjai.R;
import info.talvafen.rsudsinjai.TestApi;
import info.talvafen.rsudsinjai.helper.Constant;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * getNextStartedActivity takes the oldest started intent off the queue, so each click must be
     * followed by exactly one check, in order.
     */
    private static void assertOpened(ShadowActivity home, Class<?> screen, String key, String value) {
        Intent intent = home.getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
    }

    @Test
    public void fillsHeadlinesLatestAndAgendaAndOpensTheirScreens() throws Exception {
        // The three count checks below hold only while Constant.POST_PER_REQUEST is at most six;
        // with a larger cap, the screen would show all six.
        TestApi.serve("artikel", "1", "2", "3", "4", "5", "6");
        TestApi.serve("agenda", "1", "2", "3", "4", "5", "6");
        Set<Thread> threadsBefore = TestApi.volleyThreads();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowActivity home = shadowOf(activity);
        ViewPager headlines = activity.findViewById(R.id.vp_headline);
        RecyclerView lates = activity.findViewById(R.id.rv_lates);
        RecyclerView agenda = activity.findViewById(R.id.rv_agenda_home);
        // Waits for laid-out children, not just adapters, because the checks below read child
        // views and view holders.
        TestApi.waitFor(() -> headlines.getChildCount() > 0 && lates.getChildCount() > 0 && agenda.getChildCount() > 0);
        assertEquals(Constant.POST_PER_REQUEST, headlines.getAdapter().getCount());
        assertEquals(Constant.POST_PER_REQUEST, lates.getAdapter().getItemCount());
        assertEquals(Constant.POST_PER_REQUEST, agenda.getAdapter().getItemCount());

        // Takes the first child of the pager as its first page.
        TextView headline = headlines.getChildAt(0).findViewById(R.id.tx_title);
        assertEquals("judul 1", headline.getText().toString());
        headlines.getChildAt(0).performClick();
        assertOpened(home, DetailArtikel.class, "link", "link 1");

        TextView latest = lates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.description);
        assertEquals("description 1", latest.getText().toString());
        // In a latest row the picture view is clickable and opens the article with its content.
        lates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_url).performClick();
        assertOpened(home, DetailArtikel.class, "content", "content 1");

        TextView agendaRow = agenda.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tx_title);
        assertEquals("judul 1", agendaRow.getText().toString());
        agenda.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The agenda row passes dari unformatted, as served by TestApi.
        assertOpened(home, DetailAgenda.class, "dari", "2030-03-05 09:00:00");

        // The buttons start the list screens with no extras, so only the class name is checked.
        activity.findViewById(R.id.button_artikel).performClick();
        assertEquals(ListArtikel.class.getName(), home.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.button_agenda).performClick();
        assertEquals(ListAgenda.class.getName(), home.getNextStartedActivity().getComponent().getClassName());

        // Closing the screen stops its request queue
        controller.destroy();
        TestApi.assertVolleyThreadsEnded(threadsBefore);
    }
}
