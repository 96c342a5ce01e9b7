/*
 * Opens DetailArtikel with fixed extras and checks the texts, the HTML sent to the WebView, the
 * share intent and whether the comment count is shown.
 */
package info.talvafen.rsudsinjai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import info.talvafen.rsudsinjai.R;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailArtikelTest {

    /**
     * No "gambar" extra is passed, which is why the thumbnail is expected to keep the
     * R.drawable.loading picture.
     */
    private DetailArtikel open(String comment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailArtikel.class)
                .putExtra("id", "7").putExtra("judul", "Donor Darah").putExtra("link", "https://rs.example/7")
                .putExtra("category", "Kegiatan").putExtra("content", "<p>Isi artikel</p>")
                .putExtra("tanggal", "2026-12-08").putExtra("editor", "Humas").putExtra("comment", comment);
        return Robolectric.buildActivity(DetailArtikel.class, intent).setup().get();
    }

    private static String text(DetailArtikel activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheArticleAndSharesItsLink() {
        DetailArtikel activity = open("4");
        assertEquals("Donor Darah", text(activity, R.id.judul));
        assertEquals("https://rs.example/7", text(activity, R.id.aa_link));
        assertEquals("Kegiatan", text(activity, R.id.aa_categorie));
        assertEquals("Humas", text(activity, R.id.editor));
        assertEquals("2026-12-08", text(activity, R.id.tanggal));
        assertEquals("4", text(activity, R.id.count));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.count).getVisibility());
        ImageView thumbnail = activity.findViewById(R.id.aa_thumbnail);
        assertEquals(R.drawable.loading, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());

        // The WebView received base64 data, so it is decoded before comparing. endsWith is used
        // because the content is preceded by other markup.
        String data = shadowOf((WebView) activity.findViewById(R.id.artikel_content)).getLastLoadData().data;
        String html = new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
        assertTrue(html, html.endsWith("<p>Isi artikel</p>"));

        // Share starts a chooser. The ACTION_SEND intent sits in its EXTRA_INTENT, with the link
        // as EXTRA_TEXT.
        shadowOf(activity).clickMenuItem(R.id.app_bar_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://rs.example/7", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void hidesTheCommentCountWhenThereIsNone() {
        // A count of "0" makes the view INVISIBLE, not GONE, so it still takes its space in the
        // layout.
        assertEquals(View.INVISIBLE, open("0").findViewById(R.id.count).getVisibility());
    }
}
