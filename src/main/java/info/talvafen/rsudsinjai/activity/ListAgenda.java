/*
 * Fetches agenda entries from Api.GET_AGENDA and shows them in a vertical list. onCreate sets up
 * the action bar and views, then calls getAgenda, which shows a progress dialog and sends one GET
 * request through Volley. The response string goes to initAgenda, which turns the "agenda" array
 * into ModelAgenda objects and passes the filled list to setupRecyclerViewAgenda to bind an
 * adapter. The queue created in getAgenda is stopped in onDestroy, so getAgenda must have run
 * first, which onCreate ensures.
 */
package info.talvafen.rsudsinjai.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import info.talvafen.rsudsinjai.R;
import info.talvafen.rsudsinjai.adapter.RecyclerViewAdapterAgenda;
import info.talvafen.rsudsinjai.model.ModelAgenda;
import info.talvafen.rsudsinjai.utils.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListAgenda extends AppCompatActivity {

    /**
     * Collects the parsed entries; it is never cleared, which holds because getAgenda runs only
     * once per activity instance.
     */
    private List<ModelAgenda> lstAgenda;

    private ProgressDialog pDialog;
    private JsonArrayRequest request;
    private RequestQueue requestQueue;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_agenda);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Daftar Agenda");
        actionBar.setDisplayHomeAsUpEnabled(true);

        lstAgenda = new ArrayList<>();
        recyclerView = findViewById(R.id.rv_agenda);
        pDialog = new ProgressDialog(this);
        // Must come after recyclerView and pDialog are assigned, because the request callbacks use
        // both.
        getAgenda();
    }

    private void getAgenda() {
        pDialog.setTitle("Loading Data");
        pDialog.setMessage("Please Wait...");
        pDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Api.GET_AGENDA,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is closed before parsing, so it also closes when initAgenda
                        // hits a JSONException.
                        pDialog.dismiss();
                        initAgenda(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the dialog is closed and nothing else happens, so
                // the list stays unbound and empty.
                pDialog.dismiss();
            }
        });
        // The queue is kept in a field so that onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    private void initAgenda(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The body must be a JSON object with an "agenda" array; if it is not, JSONException
            // skips straight to the catch and nothing is shown.
            JSONArray jsonArray = jsonObject.getJSONArray("agenda");

            for (int x = 0; x < jsonArray.length(); x++){
                JSONObject getObject = jsonArray.getJSONObject(x);
                // getString throws when a key is missing, so one bad entry aborts the loop before
                // any adapter is bound; numeric values are turned into text, for example "id": 5
                // becomes "5".
                String id = getObject.getString("id");
                String judul = getObject.getString("judul");
                String dari = getObject.getString("dari");
                String sampai = getObject.getString("sampai");
                String pelaksana = getObject.getString("pelaksana");
                String lokasi = getObject.getString("lokasi");
                String start_date = getObject.getString("start_date");
                String start_time = getObject.getString("start_time");
                String end_date = getObject.getString("end_date");
                String end_time = getObject.getString("end_time");
                String deskripsi = getObject.getString("deskripsi");

                ModelAgenda modelAgenda = new ModelAgenda();
                modelAgenda.setId(id);
                modelAgenda.setJudul(judul);
                modelAgenda.setDari(dari);
                modelAgenda.setSampai(sampai);
                modelAgenda.setPelaksana(pelaksana);
                modelAgenda.setLokasi(lokasi);
                modelAgenda.setStart_date(start_date);
                modelAgenda.setStart_time(start_time);
                modelAgenda.setEnd_date(end_date);
                modelAgenda.setEnd_time(end_time);
                modelAgenda.setDeskripsi(deskripsi);

                lstAgenda.add(modelAgenda);
            }
            // The adapter is bound only after every entry has parsed; an empty array binds an
            // empty list.
            setupRecyclerViewAgenda(lstAgenda);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setupRecyclerViewAgenda(List<ModelAgenda> lstAgenda) {
        RecyclerViewAdapterAgenda recyclerViewAdapterAgenda = new RecyclerViewAdapterAgenda(this, lstAgenda);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerViewAdapterAgenda);
    }

    @Override
    protected void onDestroy() {
        // Stops the dispatcher threads of the queue created in getAgenda.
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
