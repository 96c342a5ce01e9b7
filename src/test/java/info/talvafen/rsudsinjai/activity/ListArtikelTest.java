/*
 * One test loads two articles, checks the second row, its toast and its detail click, then adds a
 * third record and refreshes. The other removes the list so the server answers 404, checks the
 * disconnect view and snackbar, then serves one record and retries.
 */
package info.talvafen.rsudsinjai.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.talvafen.rsudsinjai.R;
import info.talvafen.rsudsinjai.TestApi;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListArtikelTest {

    @Test
    public void rowsFromTheServerOpenTheDetailAndRefreshReloads() throws Exception {
        TestApi.serve("artikel", "1", "2");
        Set<Thread> threadsBefore = TestApi.volleyThreads();
        ActivityController<ListArtikel> controller = Robolectric.buildActivity(ListArtikel.class).setup();
        ListArtikel activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_artikel);
        TestApi.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);

        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("judul 2", ((TextView) row.findViewById(R.id.tx_title)).getText().toString());
        // The served description is "<b>description 2</b>", so the row shows the HTML as plain
        // text.
        assertEquals("description 2", ((TextView) row.findViewById(R.id.description)).getText().toString());
        row.findViewById(R.id.more).performClick();
        assertEquals("Link Artikel : link 2", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.tx_title).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailArtikel.class.getName(), detail.getComponent().getClassName());
        assertEquals("content 2", detail.getStringExtra("content"));

        // add writes a third file without clearing the others. The wait expects 3, not 2 plus 3,
        // so a refresh replaces the rows rather than appending.
        TestApi.add("artikel", "3");
        shadowOf(activity).clickMenuItem(R.id.refresh_fab);
        TestApi.waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Loads and refreshes share one request queue, which closing the screen stops
        controller.destroy();
        TestApi.assertVolleyThreadsEnded(threadsBefore);
    }

    @Test
    public void aServerFailureShowsTheDisconnectViewAndRetryLoads() throws Exception {
        // Without its folder, the server answers the article list with 404.
        TestApi.remove("artikel");
        ListArtikel activity = Robolectric.buildActivity(ListArtikel.class).setup().get();
        View disconnect = activity.findViewById(R.id.disconnect);
        TestApi.waitFor(() -> disconnect.getVisibility() == View.VISIBLE);
        // While the error shows, the content view is GONE, not merely hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.content_artikel).getVisibility());
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Jaringan Error. Gagal menampilkan Artikel", snackbar.getText().toString());

        // Retry must fetch again. After one record arrives, the disconnect view goes GONE and the
        // content comes back.
        TestApi.serve("artikel", "1");
        activity.findViewById(R.id.button_retry).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_artikel);
        TestApi.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, disconnect.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_artikel).getVisibility());
    }
}
