/*
 * Binds a list of ModelAgenda entries to a RecyclerView, one item_agenda row per entry. Each row
 * shows the getJudul text, the getPelaksana value after an "Oleh : " prefix, the location and
 * three renderings of the getDari date-time. RecyclerView calls onCreateViewHolder to inflate a
 * row and build a MyViewHolder that caches its six TextViews, then calls onBindViewHolder to fill
 * them for a position. The click listener is set once per holder and looks up its entry only when
 * tapped, sending that entry's fields to DetailAgenda as extras.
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

public class RecyclerViewAdapterAgenda extends RecyclerView.Adapter<RecyclerViewAdapterAgenda.MyViewHolder>

{

    RequestOptions option;
    /**
     * Day and month names in the output formats are taken from the "id" locale.
     */
    Locale lokal = new Locale("id");
    private Context mContext;
    private List<ModelAgenda> mAgenda;

    /**
     * The list is kept by reference, so getItemCount and the click lookup both see its current
     * contents; this context also starts DetailAgenda.
     */
    public RecyclerViewAdapterAgenda(Context mContext, List<ModelAgenda> mAgenda) {
        this.mContext = mContext;
        this.mAgenda = mAgenda;

        option = new RequestOptions().centerCrop().placeholder(R.drawable.loading).error(R.drawable.loading);

    }




        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            v = layoutInflater.inflate(R.layout.item_agenda, null);
            MyViewHolder vHolder = new MyViewHolder(v);

            return vHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {



            // getDari must match yyyy-MM-dd HH:mm:ss exactly. The three output patterns give the
            // two-digit day (for example "07"), the abbreviated month name, and a line made of the
            // day, the full month name and the four-digit year.
            SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat tanggal = new SimpleDateFormat("dd", lokal);
            SimpleDateFormat bulan = new SimpleDateFormat("MMM", lokal);
            SimpleDateFormat tgl= new SimpleDateFormat("dd MMMM yyyy", lokal);
            String date = mAgenda.get(position).getDari();

            holder.title_agenda.setText(mAgenda.get(position).getJudul());
            holder.pelaksana.setText("Oleh : "+ mAgenda.get(position).getPelaksana());
            holder.location.setText(mAgenda.get(position).getLokasi());

            // A date that fails to parse leaves the date fields empty.
            try {
                // The same string is parsed once for each field; if the first parse throws, the
                // later ones never run and the catch handles all three fields together.
                Date date1 = sp.parse(date);
                holder.tgl_cut.setText(tanggal.format(date1));

                Date date2 = sp.parse(date);
                holder.bln_cut.setText(bulan.format(date2));

                Date date3 = sp.parse(date);
                holder.mulai.setText(tgl.format(date3));

            } catch (ParseException e) {
                e.printStackTrace();
                // All three fields are cleared because holders are recycled; without this, a row
                // with a bad date would keep showing the previous row's date.
                holder.tgl_cut.setText("");
                holder.bln_cut.setText("");
                holder.mulai.setText("");
            }


        }

        @Override
        public int getItemCount() {
            return mAgenda.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {


            /**
             * tgl_cut and bln_cut take the day and short month, and mulai takes the full date
             * line.
             */
            TextView title_agenda,location,pelaksana,mulai,tgl_cut,bln_cut;

            public MyViewHolder(View itemView) {
                super(itemView);


                title_agenda = itemView.findViewById(R.id.title_agenda);
                location = itemView.findViewById(R.id.location);
                pelaksana = itemView.findViewById(R.id.pelaksana);
                mulai = itemView.findViewById(R.id.mulai);
                tgl_cut = itemView.findViewById(R.id.tanggal_sekarang);
                bln_cut = itemView.findViewById(R.id.bulan_sekarang);

                // Registered once per holder, so it reads getAdapterPosition at the moment of the
                // tap to find whichever entry is bound now, not the entry bound when the holder
                // was created.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every ModelAgenda field is passed as its own extra under a string key,
                        // and the receiving activity can read the entry only through these keys.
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
