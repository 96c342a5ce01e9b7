/*
 * Serves two agenda records and opens ListAgenda. It checks the second row's texts, that a click
 * opens DetailAgenda with the raw extras, and that closing the screen ends the Volley threads it
 * started.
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

@RunWith(RobolectricTestRunner.class)
public class ListAgendaTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsFromTheServerOpenTheDetail() throws Exception {
        // serve empties the folder first, so records written by other tests do not add rows.
        TestApi.serve("agenda", "1", "2");
        // The snapshot is taken before the activity makes its queue, so only threads started by
        // this screen are checked later.
        Set<Thread> threadsBefore = TestApi.volleyThreads();
        ActivityController<ListAgenda> controller = Robolectric.buildActivity(ListAgenda.class).setup();
        ListAgenda activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_agenda);
        // Waits for two laid-out rows, not just the adapter, so
        // findViewHolderForAdapterPosition(1) finds a holder.
        TestApi.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);

        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("judul 2", text(row, R.id.title_agenda));
        // Derived from dari "2030-03-05 09:00:00": the day as two digits "05", a short month
        // "Mar", and "05 Maret 2030" with the Indonesian month name.
        assertEquals("05", text(row, R.id.tanggal_sekarang));
        assertEquals("Mar", text(row, R.id.bulan_sekarang));
        assertEquals("05 Maret 2030", text(row, R.id.mulai));
        assertEquals("Oleh : pelaksana 2", text(row, R.id.pelaksana));
        assertEquals("lokasi 2", text(row, R.id.location));

        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailAgenda.class.getName(), detail.getComponent().getClassName());
        // The detail receives sampai as the unformatted string the API sent.
        assertEquals("2030-03-06 12:00:00", detail.getStringExtra("sampai"));
        assertEquals("deskripsi 2", detail.getStringExtra("deskripsi"));

        // Closing the screen stops its request queue
        controller.destroy();
        TestApi.assertVolleyThreadsEnded(threadsBefore);
    }
}
