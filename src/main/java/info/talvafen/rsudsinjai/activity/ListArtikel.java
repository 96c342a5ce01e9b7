/*
 * Loads articles from Api.GET_ARTIKEL and lists them, switching between the content layout and a
 * disconnect layout depending on the outcome. onCreate builds one Volley queue and calls
 * getArtikel, which the retry button, the Snackbar action and the refresh menu item also trigger;
 * each call shows the progress dialog and queues a GET request. A successful response shows the
 * content and goes to initArtikel, which rebuilds lstArtikel from the "artikel" array and binds a
 * fresh adapter. A network error or an unreadable body shows the disconnect layout instead.
 * onDestroy stops the shared queue.
 */
package info.talvafen.rsudsinjai.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;

import info.talvafen.rsudsinjai.R;
import info.talvafen.rsudsinjai.adapter.RecyclerViewAdapterListArtikel;
import info.talvafen.rsudsinjai.model.ModelArtikel;
import info.talvafen.rsudsinjai.utils.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListArtikel extends AppCompatActivity {
    /**
     * This list object is reused on every reload; initArtikel clears it before filling it again.
     */
    private List<ModelArtikel> lstArtikel;

    private ProgressDialog pDialog;
    private JsonArrayRequest request;
    private RequestQueue requestQueue;
    private RecyclerView recyclerView;
    /**
     * Shown in place of conten_artikel after a failed load; its retry button calls getArtikel
     * again.
     */
    ConstraintLayout disconnect;
    RelativeLayout conten_artikel;
    Button retry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artikel);
        getSupportActionBar().setTitle("List Artikel");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pDialog = new ProgressDialog(this);
        lstArtikel = new ArrayList<>();
        recyclerView = findViewById(R.id.rv_artikel);
        disconnect = findViewById(R.id.disconnect);
        conten_artikel = findViewById(R.id.content_artikel);
        // Created once, before the first getArtikel, so every reload shares it and onDestroy
        // always has a queue to stop.
        requestQueue = Volley.newRequestQueue(this);
        // The load starts before the retry listener is attached; Volley delivers its callbacks on
        // the main thread after onCreate returns, so the button is wired by the time a failure can
        // show it.
        getArtikel();
        retry = findViewById(R.id.button_retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getArtikel();
            }
        });

    }

    private void getArtikel() {
        pDialog.setTitle("Loading Data");
        pDialog.setMessage("Please Wait...");
        // Each call shows the dialog again, and every tap queues another request, even while an
        // earlier one is still pending.
        pDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, Api.GET_ARTIKEL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        pDialog.dismiss();
                        // initArtikel swaps in the disconnect layout if the answer can't be read
                        conten_artikel.setVisibility(View.VISIBLE);
                        disconnect.setVisibility(View.GONE);
                        initArtikel(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The Snackbar is anchored to recyclerView, and its Retry action reloads exactly
                // as the retry button does.
                Snackbar.make(recyclerView, "Jaringan Error. Gagal menampilkan Artikel", Snackbar.LENGTH_LONG)
                        .setAction("Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getArtikel();
                            }
                        }).show();
                pDialog.dismiss();
                // Swapping the layouts makes the retry button visible.
                conten_artikel.setVisibility(View.GONE);
                disconnect.setVisibility(View.VISIBLE);
            }
        });
        requestQueue.add(stringRequest);
    }

    private void initArtikel(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The body must be a JSON object with an "artikel" array, or the catch below switches
            // to the disconnect layout.
            JSONArray jsonArray = jsonObject.getJSONArray("artikel");

            // A refresh reloads the whole list, so drop the previous entries first
            lstArtikel.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject getObject = jsonArray.getJSONObject(i);
                // If any key is missing, getString throws, and the whole load is treated as a
                // failure in the catch.
                String id = getObject.getString("id");
                String judul = getObject.getString("judul");
                String link = getObject.getString("link");
                String description = getObject.getString("description");
                String content = getObject.getString("content");
                String tanggal = getObject.getString("tanggal");
                String gambar = getObject.getString("gambar");
                String category = getObject.getString("category");
                String editor = getObject.getString("editor");
                String hits = getObject.getString("hits");
                String comment = getObject.getString("comment");

                ModelArtikel modelArtikel = new ModelArtikel();
                modelArtikel.setId(id);
                modelArtikel.setJudul(judul);
                modelArtikel.setLink(link);
                modelArtikel.setDescription(description);
                modelArtikel.setContent(content);
                modelArtikel.setTanggal(tanggal);
                modelArtikel.setGambar(gambar);
                modelArtikel.setCategory(category);
                modelArtikel.setEditor(editor);
                modelArtikel.setHits(hits);
                modelArtikel.setComment(comment);

                lstArtikel.add(modelArtikel);
            }
            // A new adapter is created on every successful load, always wrapping the same
            // lstArtikel object.
            setupRecyclerView(lstArtikel);
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that cannot be parsed gets the same disconnect layout as a network error, so
            // the retry button is offered in both cases.
            conten_artikel.setVisibility(View.GONE);
            disconnect.setVisibility(View.VISIBLE);
        }
    }

    private void setupRecyclerView(List<ModelArtikel> lstArtikel) {
        RecyclerViewAdapterListArtikel recyclerViewAdapterListArtikel = new RecyclerViewAdapterListArtikel(this, lstArtikel);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerViewAdapterListArtikel);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_artikel, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The refresh item reloads the list; other items fall through to the default handling.
            case R.id.refresh_fab:
                getArtikel();
                break;
        }
        // The value from super is returned even after refresh has been handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops the dispatcher threads of the queue shared by all loads.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow simply finishes this activity, and true marks the event as handled.
        finish();
        return true;
    }
}
