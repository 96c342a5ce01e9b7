/*
 * Shows one agenda item from intent extras: it parses the start and end timestamps, fills the date
 * badge, weekday, date range and day count, then chooses the timer text. Before the start, a
 * MyCount countdown rewrites the timer every second and shows the agenda as running once the start
 * is reached. Between start and end the timer shows it as running, and after the end as finished.
 * The countdown is kept in a field so onDestroy can cancel it.
 */
package info.talvafen.rsudsinjai.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import info.talvafen.rsudsinjai.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DetailAgenda extends AppCompatActivity {

    TextView jdl_agenda, plksana_agenda, lkasi, alamat_lokasi, dskripsi, jml_hari;
    TextView timer, hari, tanggal_lengkap, bln_cut;
    TextView tgl_cut;
    String nama_hari, jam;
    String pola = null;
    String hasil;
    /**
     * Epoch milliseconds, all set together at the end of the try block: oldLong is now, NewLong
     * the start, DateSampai the end, and diff the start minus now. If any parse fails before that
     * point, all of them keep their zero default.
     */
    long oldLong, NewLong, diff,DateSampai;
    /**
     * Indonesian locale, so weekday and month names come out in Indonesian.
     */
    Locale lokal = new Locale("id");
    Date tanggalDanWaktu = new Date();
    long StartDay;
    /**
     * Held so onDestroy can stop the ticks; it stays null when no countdown was started.
     */
    CountDownTimer countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_agenda);


        Bundle extraBundle = getIntent().getExtras();

        String id_agenda = extraBundle.getString("id");
        String getjdl_agenda = getIntent().getExtras().getString("judul");
        // dari and sampai must be text in the yyyy-MM-dd HH:mm:ss form that sdf parses; anything
        // else ends in the ParseException handler.
        String start_date = getIntent().getExtras().getString("dari");
        String end_date = getIntent().getExtras().getString("sampai");
        String getplaksana_agenda = getIntent().getExtras().getString("pelaksana");
        String getlokasi_agenda = getIntent().getExtras().getString("lokasi");
        String getstart_date = getIntent().getExtras().getString("start_date");
        String getstart_time = getIntent().getExtras().getString("start_time");
        String getend_date = getIntent().getExtras().getString("end_date");
        String getend_time = getIntent().getExtras().getString("end_time");
        String getketerangan = getIntent().getExtras().getString("deskripsi");


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Detail Agenda");

        timer = findViewById(R.id.timer);
        hari = findViewById(R.id.hari);
        tanggal_lengkap = findViewById(R.id.tanggal_agenda_mulai);
        tgl_cut = findViewById(R.id.tanggal_sekarang);
        bln_cut = findViewById(R.id.bulan_sekarang);
        jdl_agenda = findViewById(R.id.judul_agenda);
        plksana_agenda = findViewById(R.id.pelaksana_agenda);
        lkasi = findViewById(R.id.lokasi_agenda);
        alamat_lokasi = findViewById(R.id.alamat_agenda);
        dskripsi = findViewById(R.id.deskripsi_agenda);
        jml_hari = findViewById(R.id.jumlah_hari);

        // Uses the default locale because it only parses and reformats numeric timestamps, while
        // the locale-bound formats produce the display text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE", lokal);
        SimpleDateFormat sdf3 = new SimpleDateFormat("h:mm a", lokal);
        SimpleDateFormat sdf4 = new SimpleDateFormat("dd", lokal);
        SimpleDateFormat sdf5 = new SimpleDateFormat("MMM", lokal);
        SimpleDateFormat sdf6 = new SimpleDateFormat("dd MMMM yyyy", lokal);
        Date currentTime = new Date();


        start_date.equals(sdf.format(currentTime));

        Date start;
        Date end;
        Date startDay;
        try {
            startDay = sdf.parse(start_date);

            String dd = sdf4.format(startDay);
            tgl_cut.setText(dd);

            String ketmn = sdf5.format(startDay);
            bln_cut.setText(ketmn);

            String cnk = sdf2.format(startDay) + "  " + sdf3.format(startDay);
            hari.setText(cnk);

            Date DateStart = sdf.parse(start_date);
            Date DateEnd = sdf.parse(end_date);
            String tgl = sdf6.format(DateStart) + " - " + sdf6.format(DateEnd);
            tanggal_lengkap.setText(tgl);

            // Formatting to dd/MM/yyyy and parsing back drops the time of day, so the difference
            // is in whole days at midnight; abs keeps it positive if the end precedes the start. A
            // start at 09:00 and an end at 08:00 two days later give 2 days, and after one day is
            // added the label reads 3 Hari.
            long mulai = Math.abs(sdf1.parse(sdf1.format(DateEnd)).getTime() - sdf1.parse(sdf1.format(DateStart)).getTime());

            // Count both the first and the last day
            long selesai = mulai + 1 * 24 * 60 * 60 * 1000;
            long days = TimeUnit.MILLISECONDS.toDays(selesai);

            jml_hari.setText(days + " Hari");

            jdl_agenda.setText(getjdl_agenda);
            plksana_agenda.setText("Oleh : " + getplaksana_agenda);
            lkasi.setText(getlokasi_agenda);
            alamat_lokasi.setText("Jl. Jenderal Sudirman No.47, Biringere, Sinjai Utara, Kabupaten Sinjai, Sulawesi Selatan 92615");
            dskripsi.setText(Html.fromHtml(getketerangan));

            // Formatting and reparsing now truncates the milliseconds, so diff is a whole number
            // of seconds.
            start = sdf.parse(sdf.format(currentTime));
            end = sdf.parse(start_date);
            Date End = sdf.parse(end_date);

             DateSampai = End.getTime();
            oldLong = start.getTime();
            NewLong = end.getTime();
            diff = NewLong - oldLong;


        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Equal times fall into the first branch and start a zero-length countdown, which finishes
        // at once with the running text. After a failed parse all four values are zero, so this
        // branch runs then as well.
        if (oldLong <= NewLong) {
            countDown = new MyCount(diff, 1000).start();
        }else if (oldLong <=DateSampai){
            timer.setText("Agenda Sedang Berlangsung");
        }else{
            timer.setText("Agenda Telah Selesai");
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to this activity's views after it is destroyed.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Inner class, so it reaches the timer view of the enclosing activity.
     */
    public class MyCount extends CountDownTimer {

        MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Each unit is the total in that unit minus the total of the next larger unit, which
            // leaves the remainder. For example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1
            // second, shown as 1 Hari 1:1:1 Lagi with no zero padding.
            long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished));
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

            String pewaktuAgenda = days + " Hari " + hours + ":" + minutes + ":" + seconds + " Lagi";
            timer.setText(pewaktuAgenda);
        }

        @Override
        public void onFinish() {
            // Reached when the countdown hits the start time; the text does not change again when
            // the end passes while the screen stays open.
            timer.setText("Agenda Sedang Berlangsung");
        }
    }

    /**
     * pola must be a valid SimpleDateFormat pattern, since the constructor throws
     * IllegalArgumentException otherwise.
     */
    private String tampilkanTanggalDanWaktu(Date tanggalDanWaktu, String pola,
                                            Locale lokal) {
        /* Format tanggal akan disesuaikan mengikuti pengaturan tanggal pada
            emulator atau ponsel */
        SimpleDateFormat formatTanggal;
        if (lokal == null) {
            formatTanggal = new SimpleDateFormat(pola);
        } else {
            formatTanggal = new SimpleDateFormat(pola, lokal);
        }
        return formatTanggal.format(tanggalDanWaktu);
    }
}
