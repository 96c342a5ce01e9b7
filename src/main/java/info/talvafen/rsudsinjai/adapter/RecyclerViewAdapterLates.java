/*
 * Lists ModelArtikel entries in a RecyclerView, one item_new_artikel row each. A row shows
 * getJudul, getTanggal, getEditor, an HTML-rendered description and an image loaded with Glide.
 * onCreateViewHolder inflates a row and a static MyViewHolder caches its views; onBindViewHolder
 * fills them and, on every bind, attaches click listeners to the image and to the title. Both
 * listeners open DetailArtikel with the same set of article fields as extras, so tapping either
 * one gives the same result.
 */
package info.talvafen.rsudsinjai.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import info.talvafen.rsudsinjai.R;
import info.talvafen.rsudsinjai.activity.DetailArtikel;
import info.talvafen.rsudsinjai.model.ModelArtikel;

import java.util.List;

public class RecyclerViewAdapterLates extends RecyclerView.Adapter<RecyclerViewAdapterLates.MyViewHolder>
{

    RequestOptions option;
    private Context mContext;
    private List<ModelArtikel> mData;


    /**
     * The list is kept by reference, so getItemCount and the listeners read its current contents.
     */
    public RecyclerViewAdapterLates(Context mContext, List<ModelArtikel> mData) {
        this.mContext = mContext;
        this.mData = mData;
        notifyDataSetChanged();


        // Built once and shared by every row's image load: center-cropped, with the loading
        // drawable shown while waiting and on failure.
        option = new RequestOptions().centerCrop().placeholder(R.drawable.loading).error(R.drawable.loading);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i){
        View v;
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        v = mInflater.inflate(R.layout.item_new_artikel, null);
        MyViewHolder vHolder = new MyViewHolder(v);
        return vHolder;
    }
    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i){



        // All row fields are set on each bind because holders are reused across positions.
        myViewHolder.tv_judul.setText(mData.get(i).getJudul());
        myViewHolder.tv_tanggal.setText(mData.get(i).getTanggal());
        myViewHolder.tv_editor.setText(mData.get(i).getEditor());
        // getDescription is rendered from HTML markup for the row; the full getContent goes only
        // into the detail intent.
        myViewHolder.tv_description.setText(Html.fromHtml(mData.get(i).getDescription()));
        Glide.with(mContext).load(mData.get(i).getGambar()).apply(option).into(myViewHolder.img_gambar);


        // Listeners are replaced on every bind, so a recycled holder points at the index i it was
        // most recently bound with.
        myViewHolder.img_gambar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras carry each article field under a string key, and the receiving
                // activity can read the article only through these keys.
                Intent intent = new Intent(mContext, DetailArtikel.class);
                intent.putExtra("id", mData.get(i).getId());
                intent.putExtra("judul", mData.get(i).getJudul());
                intent.putExtra("link", mData.get(i).getLink());
                intent.putExtra("description", mData.get(i).getDescription());
                intent.putExtra("content", mData.get(i).getContent());
                intent.putExtra("tanggal", mData.get(i).getTanggal());
                intent.putExtra("gambar", mData.get(i).getGambar());
                intent.putExtra("category", mData.get(i).getCategory());
                intent.putExtra("editor", mData.get(i).getEditor());
                intent.putExtra("hits", mData.get(i).getHits());
                intent.putExtra("comment", mData.get(i).getComment());
                mContext.startActivity(intent);

            }
        });

        // The title opens the same screen with the same extras as the image, so any change to the
        // extras has to be made in both listeners.
        myViewHolder.tv_judul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, DetailArtikel.class);
                intent.putExtra("id", mData.get(i).getId());
                intent.putExtra("judul", mData.get(i).getJudul());
                intent.putExtra("link", mData.get(i).getLink());
                intent.putExtra("description", mData.get(i).getDescription());
                intent.putExtra("content", mData.get(i).getContent());
                intent.putExtra("tanggal", mData.get(i).getTanggal());
                intent.putExtra("gambar", mData.get(i).getGambar());
                intent.putExtra("category", mData.get(i).getCategory());
                intent.putExtra("editor", mData.get(i).getEditor());
                intent.putExtra("hits", mData.get(i).getHits());
                intent.putExtra("comment", mData.get(i).getComment());
                mContext.startActivity(intent);

            }
        });


    }
    @Override
    public int getItemCount(){
        return mData.size();
    }

    /**
     * Static, so it holds no reference to the adapter; click handling is wired in onBindViewHolder
     * instead, because it needs the adapter's list and context.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_judul,tv_tanggal,tv_editor,tv_description;
        ImageView img_gambar;
        LinearLayout view_container;

        public MyViewHolder(View v) {
            super(v);

            view_container = v.findViewById(R.id.jj);
            tv_judul = v.findViewById(R.id.tx_title);
            tv_tanggal = v.findViewById(R.id.tx_tanggal);
            tv_editor = v.findViewById(R.id.editor);
            tv_description = v.findViewById(R.id.description);
            img_gambar = v.findViewById(R.id.img_url);


        }
    }

}
