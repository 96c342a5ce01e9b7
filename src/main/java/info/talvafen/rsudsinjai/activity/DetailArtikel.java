/*
 * Shows one article passed in intent extras. Title, link, category, editor, date and comment count
 * go into text views, the HTML body goes into a WebView, and the image is loaded through Glide
 * into the collapsing header. The options menu shares the article link through a system chooser,
 * and the Up button finishes the activity.
 */
package info.talvafen.rsudsinjai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import info.talvafen.rsudsinjai.R;

public class DetailArtikel extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout ivShare;
    private RelativeLayout iv_comment;
    private NestedScrollView Nes;


    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_artikel);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Detail");

        Bundle extraBundle = getIntent().getExtras();
        String getId = extraBundle.getString("id");

        coordinatorLayout = findViewById(R.id.coordinator);

        String id = getIntent().getExtras().getString("id");
        String judul = getIntent().getExtras().getString("judul");
        String link = getIntent().getExtras().getString("link");
        String category = getIntent().getExtras().getString("category");
        String content = getIntent().getExtras().getString("content");
        String tanggal = getIntent().getExtras().getString("tanggal");
        String gambar = getIntent().getExtras().getString("gambar");
        String editor = getIntent().getExtras().getString("editor");
        String hits = getIntent().getExtras().getString("hits");
        String comment = getIntent().getExtras().getString("comment");


        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingtoolbar_id);
        // Stops the collapsing layout from drawing its own expanding title; the title given to it
        // below is kept but is shown only if this is enabled again.
        collapsingToolbarLayout.setTitleEnabled(false);

        TextView aa_judul = findViewById(R.id.judul);
        TextView aa_link = findViewById(R.id.aa_link);
        TextView aa_Category = findViewById(R.id.aa_categorie);
        TextView aa_editor = findViewById(R.id.editor);
        TextView aa_date = findViewById(R.id.tanggal);
        TextView aa_comment = findViewById(R.id.count);
        WebView aa_content = findViewById(R.id.artikel_content);
        ImageView aa_thumbnail = findViewById(R.id.aa_thumbnail);

        /*Set Value In to Variable*/
        aa_judul.setText(judul);
        aa_link.setText(link);
        aa_Category.setText(category);
        aa_editor.setText(editor);
        aa_date.setText(tanggal);
        aa_comment.setText(comment);
        // INVISIBLE keeps the space of the count in the layout. A null count does not match, so
        // the view stays visible.
        if("0".equals(comment)){aa_comment.setVisibility(View.INVISIBLE);}


        WebSettings webSettings = aa_content.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        // JavaScript is on so scripts inside the article HTML can run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // Requests from this WebView identify themselves as a desktop browser.
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.116 Safari/537.36");



        // The prepended CSS shrinks images to the view width while keeping their aspect ratio, and
        // stretches iframes to full width.
        String webData = "<style>img{max-width:100%;height:auto;} iframe{width:100%;}</style>" + content;
        // Base64 stops characters such as # and % in the HTML from being read as URL syntax by
        // loadData. getBytes uses the platform default charset, which on Android matches the utf-8
        // declared below.
        String encodedHtml = Base64.encodeToString(webData.getBytes(), Base64.NO_PADDING);

        // Transparent so the background of the layout shows behind the article.
        aa_content.setBackgroundColor(Color.TRANSPARENT);
        aa_content.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, links opened in the page load inside this WebView instead of
        // starting another app.
        aa_content.setWebViewClient(new WebViewClient());
        aa_content.loadData(encodedHtml, "text/html; charset=utf-8", "base64");
        // Swallow move events so the article content does not scroll on its own
        aa_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_MOVE returns true; down and up events return false and still reach
                // the WebView, so taps on links keep working.
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });

        collapsingToolbarLayout.setTitle(judul);

        // centerCrop fills the thumbnail and cuts off the overflow; the loading drawable shows
        // both while the image loads and when loading fails.
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.loading)
                .error(R.drawable.loading);

         Glide.with(this).load(gambar)
                .apply(mRequestOptions)
                 .into(aa_thumbnail);


    }

    /**
     * Wraps a body fragment in a full HTML document whose CSS scales images, sets the font size
     * and line height, hides vertical overflow and colours the text grey.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}body{font-size: 14px;line-height:150%;overflow: auto;overflow-y: hidden;}</style></head><body text=\"#595959\">";
        String tail = "</body></html>";
        return head + bodyHTML + tail;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The settings, bookmark and second settings items return true, which marks them handled
        // with no further action. Share does not return early, so it also reaches the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        } else if (id == R.id.app_bar_share) {
            String link = getIntent().getExtras().getString("link");
            ShareIt(link);
        } else if (id == R.id.app_bar_bookmark) {
            return true;
        } else if (id == R.id.app_bar_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a plain-text ACTION_SEND with the link as the body and Bagikan as the subject;
     * createChooser makes the system ask which app to use every time.
     */
    private void ShareIt(String link) {
        //sharing implementation here
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bagikan");
        shareIntent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(shareIntent, "Bagikan"));
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to the previous activity on the back stack.
        finish();
        return true;
    }
}
