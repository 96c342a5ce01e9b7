/*
 * Opens DetailAgenda with intent extras and reads the texts it shows. Fixed dates check the
 * formatted date, the day count and the other fields. Dates built relative to the current clock
 * check the timer's three states, and that destroying the screen freezes the countdown.
 */
package info.talvafen.rsudsinjai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import info.talvafen.rsudsinjai.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DetailAgendaTest {

    /**
     * Durations in milliseconds, added to System.currentTimeMillis in openFromNow.
     */
    private static final long MINUTE = 60 * 1000, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    /**
     * setup runs create, start and resume, so the views are filled before it returns. deskripsi is
     * passed as "<b>Gizi</b>" and expected back as plain "Gizi", so the screen renders the HTML.
     */
    private static ActivityController<DetailAgenda> open(String dari, String sampai) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailAgenda.class)
                .putExtra("judul", "Seminar").putExtra("dari", dari).putExtra("sampai", sampai)
                .putExtra("pelaksana", "Komite").putExtra("lokasi", "Aula").putExtra("deskripsi", "<b>Gizi</b>");
        return Robolectric.buildActivity(DetailAgenda.class, intent).setup();
    }

    /**
     * Uses the same pattern as the dari and sampai extras, in the default time zone. Negative
     * offsets put the start or end in the past.
     */
    private static ActivityController<DetailAgenda> openFromNow(long fromStart, long fromEnd) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        return open(sdf.format(new Date(now + fromStart)), sdf.format(new Date(now + fromEnd)));
    }

    private static String text(DetailAgenda activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDatesDayCountAndTexts() {
        DetailAgenda activity = open("2025-03-10 08:00:00", "2025-03-12 16:00:00").get();
        assertEquals("10", text(activity, R.id.tanggal_sekarang));
        assertEquals("10 Maret 2025 - 12 Maret 2025", text(activity, R.id.tanggal_agenda_mulai));
        // From 10 to 12 March counts both ends, 10, 11 and 12, which makes 3 days.
        assertEquals("3 Hari", text(activity, R.id.jumlah_hari));
        assertEquals("Oleh : Komite", text(activity, R.id.pelaksana_agenda));
        assertEquals("Gizi", text(activity, R.id.deskripsi_agenda));
        // 10 March 2025 is a Monday, "Senin". startsWith allows further text after the day name.
        assertTrue(text(activity, R.id.hari).startsWith("Senin"));
    }

    @Test
    public void timerCountsDownBeforeTheStartThenTellsRunningOrOver() {
        ActivityController<DetailAgenda> upcoming = openFromNow(2 * DAY + 3 * HOUR + 30 * MINUTE, 3 * DAY);
        String countdown = text(upcoming.get(), R.id.timer);
        // The start is 2 days, 3 hours and 30 minutes ahead. A few milliseconds pass before the
        // text is read, so it shows either 3:29 with some seconds or exactly 3:30:0, with no
        // padding on the seconds.
        assertTrue(countdown, countdown.matches("2 Hari 3:(29:\\d+|30:0) Lagi"));
        assertEquals("Agenda Sedang Berlangsung", text(openFromNow(-DAY, DAY).get(), R.id.timer));
        assertEquals("Agenda Telah Selesai", text(openFromNow(-3 * DAY, -DAY).get(), R.id.timer));

        // Closing the screen stops the countdown
        upcoming.destroy();
        // This advances Robolectric's clock by three seconds. A countdown still ticking would
        // change the text by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(countdown, text(upcoming.get(), R.id.timer));
    }
}
