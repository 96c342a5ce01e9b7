/*
 * Binds ModelAgenda entries to a RecyclerView using the compact item_agenda_home row. Each row
 * shows the getJudul text, the getPelaksana value after an "Oleh : " prefix, the location and one
 * formatted start date. onCreateViewHolder inflates a row and caches its four TextViews in a
 * MyViewHolder, and onBindViewHolder fills them for a position. A click listener set once per
 * holder looks up its entry when tapped and opens DetailAgenda with all of that entry's fields.
 */
package info.talvafen.rsudsinjai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import info.talvafen.rsudsinjai.R;
import info.talvafen.rsudsinjai.activity.DetailAgenda;
import info.talvafen.rsudsinjai.model.ModelAgenda;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecyclerViewAdapterAgendaHome extends RecyclerView.Adapter<RecyclerViewAdapterAgendaHome.MyViewHolder>

{

    RequestOptions option;
    /**
     * Month names in the displayed date are spelled in the "id" locale.
     */
    Locale lokal = new Locale("id");
    private Context mContext;
    private List<ModelAgenda> mAgenda;



    /**
     * The list is kept by reference, so the item count and click lookups follow its current
     * contents.
     */
    public RecyclerViewAdapterAgendaHome(Context mContext, List<ModelAgenda> mAgenda) {
        this.mContext = mContext;
        this.mAgenda = mAgenda;

        option = new RequestOptions().centerCrop().placeholder(R.drawable.loading).error(R.drawable.loading);

    }




        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            v = layoutInflater.inflate(R.layout.item_agenda_home, null);
            MyViewHolder vHolder = new MyViewHolder(v);

            return vHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {



            // getDari must match yyyy-MM-dd HH:mm:ss exactly. This row shows only the dd MMMM yyyy
            // rendering: a two-digit day, the full month name and the four-digit year.
            SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat tanggal = new SimpleDateFormat("dd", lokal);
            SimpleDateFormat bulan = new SimpleDateFormat("MMM", lokal);
            SimpleDateFormat tgl= new SimpleDateFormat("dd MMMM yyyy", lokal);
            String date = mAgenda.get(position).getDari();

            holder.title_agenda.setText(mAgenda.get(position).getJudul());
            holder.pelaksana.setText("Oleh : "+ mAgenda.get(position).getPelaksana());
            holder.location.setText(mAgenda.get(position).getLokasi());

            // A date that fails to parse leaves the date empty.
            try {
                Date date3 = sp.parse(date);
                holder.mulai.setText(tgl.format(date3));

            } catch (ParseException e) {
                e.printStackTrace();
                // Clearing matters because holders are recycled; without it, a bad date would
                // leave the previous row's date on screen.
                holder.mulai.setText("");
            }


        }

        @Override
        public int getItemCount() {
            return mAgenda.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {


            TextView title_agenda,location,pelaksana,mulai;

            public MyViewHolder(View itemView) {
                super(itemView);


                // These ids come from item_agenda_home and differ from the ones item_agenda uses,
                // so each agenda adapter has to inflate its own layout.
                title_agenda = itemView.findViewById(R.id.tx_title);
                location = itemView.findViewById(R.id.txt_lokasi);
                pelaksana = itemView.findViewById(R.id.tx_pelaksana);
                mulai = itemView.findViewById(R.id.tx_tanggal);


                // Set once per holder, so getAdapterPosition is read when the row is tapped and
                // names the entry bound at that moment.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each ModelAgenda field travels as a separate string-keyed extra; the
                        // keys match those sent by the full agenda list, so DetailAgenda receives
                        // the same extras from either list.
                        Intent intent = new Intent(mContext.getApplicationContext(), DetailAgenda.class);
                        intent.putExtra("id", mAgenda.get(getAdapterPosition()).getId());
                        intent.putExtra("judul", mAgenda.get(getAdapterPosition()).getJudul());
                        intent.putExtra("dari", mAgenda.get(getAdapterPosition()).getDari());
                        intent.putExtra("sampai", mAgenda.get(getAdapterPosition()).getSampai());
                        intent.putExtra("pelaksana", mAgenda.get(getAdapterPosition()).getPelaksana());
                        intent.putExtra("lokasi", mAgenda.get(getAdapterPosition()).getLokasi());
                        intent.putExtra("start_date", mAgenda.get(getAdapterPosition()).getStart_date());
                        intent.putExtra("start_time", mAgenda.get(getAdapterPosition()).getStart_time());
                        intent.putExtra("end_date", mAgenda.get(getAdapterPosition()).getEnd_date());
                        intent.putExtra("end_time", mAgenda.get(getAdapterPosition()).getEnd_time());
                        intent.putExtra("deskripsi", mAgenda.get(getAdapterPosition()).getDeskripsi());
                        mContext.startActivity(intent);
                    }
                });

            }
        }


    }
