/*
 * Shows a list of ModelArtikel articles as RecyclerView rows. onCreateViewHolder inflates
 * item_artikel, and MyViewHolder looks up each row's views once. onBindViewHolder then fills those
 * views with the article at the bound position and loads its image through Glide. Tapping the
 * image, title or description starts DetailArtikel, with the article's fields as extras keyed by
 * name. The "more" icon shows a toast with the article's link.
 */
package info.talvafen.rsudsinjai.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import info.talvafen.rsudsinjai.R;
import info.talvafen.rsudsinjai.activity.DetailArtikel;
import info.talvafen.rsudsinjai.model.ModelArtikel;

import java.util.List;

public class RecyclerViewAdapterListArtikel extends RecyclerView.Adapter<RecyclerViewAdapterListArtikel.MyViewHolder> {

    private Context mContext;
    private List<ModelArtikel> mData;
    RequestOptions option;

    /**
     * The caller's list is kept by reference, so later changes to it show up in the next count or
     * bind. One RequestOptions is built here and reused for every image load: centre-crop, with
     * the loading drawable shown while fetching and also when a load fails.
     */
    public RecyclerViewAdapterListArtikel(Context mContext, List<ModelArtikel> mData) {
        this.mContext = mContext;
        this.mData = mData;
        option = new RequestOptions().centerCrop().placeholder(R.drawable.loading).error(R.drawable.loading);
    }

    @Override
    public int getItemCount() {
        // The row count is read straight from the held list each time it is asked for.
        return mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        LayoutInflater mInflater;
        mInflater = LayoutInflater.from(viewGroup.getContext());
        view = mInflater.inflate(R.layout.item_artikel, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {

        // Every field is set again on each bind, because a recycled holder still shows the
        // previous row's data until it is overwritten.
        myViewHolder.tv_judul.setText(mData.get(position).getJudul());
        myViewHolder.tv_tanggal.setText(mData.get(position).getTanggal());
        myViewHolder.tv_jam.setText(mData.get(position).getJam());
        // The description is parsed as HTML so its markup shows as styled text in the preview; the
        // unparsed string is what goes to the detail screen.
        myViewHolder.tv_description.setText(Html.fromHtml(mData.get(position).getDescription()));
        myViewHolder.tv_respond.setText(mData.get(position).getComment());
        myViewHolder.tv_hits.setText(mData.get(position).getHits());
        myViewHolder.tv_category.setText(mData.get(position).getCategory());
        myViewHolder.tv_editor.setText(mData.get(position).getEditor());
        // Glide fetches the gambar value into the image view asynchronously, applying the shared
        // options.
        Glide.with(mContext).load(mData.get(position).getGambar()).apply(option).into(myViewHolder.img_gambar);

        // The three tap listeners are set anew on every bind, so the captured position always
        // matches the row this holder currently shows. Each one builds the same intent, whose
        // extras are looked up by these key strings on the receiving side.
        myViewHolder.img_gambar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailArtikel.class);
                intent.putExtra("id",mData.get(position).getId());
                intent.putExtra("judul",mData.get(position).getJudul());
                intent.putExtra("link",mData.get(position).getLink());
                intent.putExtra("description",mData.get(position).getDescription());
                intent.putExtra("content",mData.get(position).getContent());
                intent.putExtra("tanggal",mData.get(position).getTanggal());
                intent.putExtra("jam", mData.get(position).getJam());
                intent.putExtra("gambar",mData.get(position).getGambar());
                intent.putExtra("category",mData.get(position).getCategory());
                intent.putExtra("editor",mData.get(position).getEditor());
                intent.putExtra("comment",mData.get(position).getComment());
                intent.putExtra("hits",mData.get(position).getHits());
                mContext.startActivity(intent);
            }
        });

        // Tapping the title opens the same detail intent as the image.
        myViewHolder.tv_judul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailArtikel.class);
                intent.putExtra("id",mData.get(position).getId());
                intent.putExtra("judul",mData.get(position).getJudul());
                intent.putExtra("link",mData.get(position).getLink());
                intent.putExtra("description",mData.get(position).getDescription());
                intent.putExtra("content",mData.get(position).getContent());
                intent.putExtra("tanggal",mData.get(position).getTanggal());
                intent.putExtra("jam", mData.get(position).getJam());
                intent.putExtra("gambar",mData.get(position).getGambar());
                intent.putExtra("category",mData.get(position).getCategory());
                intent.putExtra("editor",mData.get(position).getEditor());
                intent.putExtra("comment",mData.get(position).getComment());
                intent.putExtra("hits",mData.get(position).getHits());
                mContext.startActivity(intent);
            }
        });

        // Tapping the description opens the same detail intent as the image.
        myViewHolder.tv_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailArtikel.class);
                intent.putExtra("id",mData.get(position).getId());
                intent.putExtra("judul",mData.get(position).getJudul());
                intent.putExtra("link",mData.get(position).getLink());
                intent.putExtra("description",mData.get(position).getDescription());
                intent.putExtra("content",mData.get(position).getContent());
                intent.putExtra("tanggal",mData.get(position).getTanggal());
                intent.putExtra("jam", mData.get(position).getJam());
                intent.putExtra("gambar",mData.get(position).getGambar());
                intent.putExtra("category",mData.get(position).getCategory());
                intent.putExtra("editor",mData.get(position).getEditor());
                intent.putExtra("comment",mData.get(position).getComment());
                intent.putExtra("hits",mData.get(position).getHits());
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Caches one row's view lookups. Listeners attached here are set only once per holder, not per
     * bind.
     */
    public class  MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_judul, tv_jam, tv_editor, tv_description, tv_hits, tv_category, tv_respond, tv_tanggal;
        ImageView img_gambar, more;
        public MyViewHolder(View itemView) {
            super(itemView);

            tv_judul = itemView.findViewById(R.id.tx_title);
            tv_tanggal = itemView.findViewById(R.id.tx_tanggal);
            tv_jam = itemView.findViewById(R.id.jam);
            tv_category = itemView.findViewById(R.id.category);
            tv_editor = itemView.findViewById(R.id.editor);
            tv_description = itemView.findViewById(R.id.description);
            tv_hits = itemView.findViewById(R.id.count_hits);
            tv_respond = itemView.findViewById(R.id.count_responses);
            img_gambar = itemView.findViewById(R.id.img_url);
            more = itemView.findViewById(R.id.more);
            // The position is read with getAdapterPosition at click time rather than captured,
            // because this listener is created once and the holder is reused for different rows.
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast uses the application context, not the adapter's context.
                    Toast.makeText(mContext.getApplicationContext(), "Link Artikel : " + mData.get(getAdapterPosition()).getLink(),Toast.LENGTH_SHORT).show();
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
