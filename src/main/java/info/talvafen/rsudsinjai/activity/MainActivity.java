/*
 * Sends two GET requests on one Volley queue when the activity is created, one for articles and
 * one for agenda entries. Each response reaches its own init method on the main thread, which
 * parses the JSON into model objects, fills a list and only then attaches the adapters. The two
 * answers can arrive in either order because each touches only its own lists and views. The queue
 * lives in a field so that onDestroy can stop it, which ends the dispatcher threads the queue
 * started.
 */
package info.talvafen.rsudsinjai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import info.talvafen.rsudsinjai.R;
import info.talvafen.rsudsinjai.adapter.CustomViewPagerAdapter;
import info.talvafen.rsudsinjai.adapter.RecyclerViewAdapterAgendaHome;
import info.talvafen.rsudsinjai.adapter.RecyclerViewAdapterLates;
import info.talvafen.rsudsinjai.helper.Constant;
import info.talvafen.rsudsinjai.model.ModelAgenda;
import info.talvafen.rsudsinjai.model.ModelArtikel;
import info.talvafen.rsudsinjai.model.ModelHeadline;
import info.talvafen.rsudsinjai.utils.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home screen: headline pager and latest articles from Api.GET_ARTIKEL, agenda from
 * Api.GET_AGENDA, each with at most Constant.POST_PER_REQUEST items, and the buttons that open the
 * two full lists.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * lstHeadline and lstLates end up holding the same ModelHeadline instances in the same order,
     * since initArtikel adds each object to both. They are created in onCreate and only ever
     * appended to, so they rely on each list being filled by a single response.
     */
    private List<ModelHeadline> lstHeadline;
    private List<ModelArtikel> lstLates;
    private List<ModelAgenda> lstAgenda;

    private ViewPager viewPager;
    private RecyclerView rvLates, rvAgenda;
    private RequestQueue requestQueue;
    /**
     * Package-private, unlike the other views, but used only inside onCreate.
     */
    Button btnArtikel, btnAgenda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        lstHeadline = new ArrayList<>();
        lstLates = new ArrayList<>();
        lstAgenda = new ArrayList<>();
        viewPager = findViewById(R.id.vp_headline);
        rvLates = findViewById(R.id.rv_lates);
        rvAgenda = findViewById(R.id.rv_agenda_home);
        btnArtikel = findViewById(R.id.button_artikel);
        btnAgenda = findViewById(R.id.button_agenda);
        // Both buttons start their list screen with no extras; those screens fetch their own data,
        // so a failed home request does not affect them.
        btnArtikel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ListArtikel.class));
            }
        });
        btnAgenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ListAgenda.class));
            }
        });

        // A failed request leaves its part of the screen empty.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // One listener serves both requests, so the log does not say which of the two
                // failed; the view of that list simply never gets an adapter.
                error.printStackTrace();
            }
        };
        // A new queue is made on each onCreate and kept in the field that onDestroy stops;
        // creating it anywhere else would leave its threads running after the screen closes.
        requestQueue = Volley.newRequestQueue(this);
        // Volley delivers the listener on the main thread, which is why initArtikel may set
        // adapters on views directly.
        requestQueue.add(new StringRequest(Request.Method.GET, Api.GET_ARTIKEL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        initArtikel(response);
                    }
                }, errorListener));
        requestQueue.add(new StringRequest(Request.Method.GET, Api.GET_AGENDA,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        initAgenda(response);
                    }
                }, errorListener));
    }

    /**
     * Reads the same "artikel" keys as ListArtikel. Each article is both a headline page and a
     * row of the latest list.
     */
    private void initArtikel(String response) {
        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("artikel");
            // The loop stops at whichever limit comes first. With two entries and a larger cap it
            // reads two; with more entries than the cap it reads exactly the cap.
            for (int i = 0; i < jsonArray.length() && i < Constant.POST_PER_REQUEST; i++) {
                JSONObject getObject = jsonArray.getJSONObject(i);
                ModelHeadline modelHeadline = new ModelHeadline();
                // getString throws JSONException when a key is missing. That jumps to the catch,
                // so no adapter is set even for entries already added, and the pager and list stay
                // empty.
                modelHeadline.setId(getObject.getString("id"));
                modelHeadline.setJudul(getObject.getString("judul"));
                modelHeadline.setLink(getObject.getString("link"));
                modelHeadline.setDescription(getObject.getString("description"));
                modelHeadline.setContent(getObject.getString("content"));
                modelHeadline.setTanggal(getObject.getString("tanggal"));
                modelHeadline.setGambar(getObject.getString("gambar"));
                modelHeadline.setCategory(getObject.getString("category"));
                modelHeadline.setEditor(getObject.getString("editor"));
                modelHeadline.setHits(getObject.getString("hits"));
                modelHeadline.setComment(getObject.getString("comment"));
                lstHeadline.add(modelHeadline);
                // This is the same object, not a copy, so the pager and the latest list show
                // identical items.
                lstLates.add(modelHeadline);
            }
            // The adapters are built once, after the loop, over lists that are already complete.
            // An empty "artikel" array still sets adapters, each with zero items.
            viewPager.setAdapter(new CustomViewPagerAdapter(this, lstHeadline));
            // The layout manager is set here rather than in onCreate. A RecyclerView without one
            // lays out no rows, so before this response the list shows nothing.
            rvLates.setLayoutManager(new LinearLayoutManager(this));
            rvLates.setAdapter(new RecyclerViewAdapterLates(this, lstLates));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the same "agenda" keys as ListAgenda.
     */
    private void initAgenda(String response) {
        try {
            // This throws if the response is not a JSON object or lacks "agenda". The catch then
            // leaves rvAgenda without an adapter.
            JSONArray jsonArray = new JSONObject(response).getJSONArray("agenda");
            for (int x = 0; x < jsonArray.length() && x < Constant.POST_PER_REQUEST; x++) {
                JSONObject getObject = jsonArray.getJSONObject(x);
                ModelAgenda modelAgenda = new ModelAgenda();
                modelAgenda.setId(getObject.getString("id"));
                modelAgenda.setJudul(getObject.getString("judul"));
                modelAgenda.setDari(getObject.getString("dari"));
                modelAgenda.setSampai(getObject.getString("sampai"));
                modelAgenda.setPelaksana(getObject.getString("pelaksana"));
                modelAgenda.setLokasi(getObject.getString("lokasi"));
                modelAgenda.setStart_date(getObject.getString("start_date"));
                modelAgenda.setStart_time(getObject.getString("start_time"));
                modelAgenda.setEnd_date(getObject.getString("end_date"));
                modelAgenda.setEnd_time(getObject.getString("end_time"));
                modelAgenda.setDeskripsi(getObject.getString("deskripsi"));
                lstAgenda.add(modelAgenda);
            }
            rvAgenda.setLayoutManager(new LinearLayoutManager(this));
            rvAgenda.setAdapter(new RecyclerViewAdapterAgendaHome(this, lstAgenda));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The queue is stopped before the superclass tears the activity down. MainActivityTest
        // checks that the dispatcher threads started for this queue have ended afterwards.
        requestQueue.stop();
        super.onDestroy();
    }
}
