/*
 * Supplies the pages of a ViewPager from a list of ModelHeadline items, one inflated
 * item_list_viewpager view per item. The pager calls getCount for the page total, instantiateItem
 * to build and attach a page, and destroyItem to detach it. The page view itself serves as the key
 * object, which isViewFromObject checks by identity. Tapping a page opens DetailArtikel with that
 * headline's fields as extras.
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

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import info.talvafen.rsudsinjai.R;
import info.talvafen.rsudsinjai.activity.DetailArtikel;
import info.talvafen.rsudsinjai.model.ModelHeadline;

import java.util.List;

public class CustomViewPagerAdapter extends PagerAdapter{
    private Context context;
    private LayoutInflater layoutInflater;
    RequestOptions option;

    private List<ModelHeadline> mData;
    /**
     * The list is kept by reference, so getCount follows its current size; the Glide options are
     * built once here and reused for every page's image.
     */
    public CustomViewPagerAdapter(Context context, List<ModelHeadline> mData) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mData = mData;

        option = new RequestOptions().centerCrop().placeholder(R.drawable.loading).error(R.drawable.loading);

    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // True only for the very same instance, because instantiateItem returns the page view
        // itself as its key.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false so that the view is added to the container exactly
        // once, by the explicit addView below, which the pager needs instantiateItem to do itself.
        View view = layoutInflater.inflate(R.layout.item_list_viewpager, container, false);
        ImageView img_url = view.findViewById(R.id.img_url);
        TextView title = view.findViewById(R.id.tx_title);
        TextView tanggal = view.findViewById(R.id.tx_tanggal);
        TextView category = view.findViewById(R.id.category);
        TextView editor = view.findViewById(R.id.editor);
        TextView description = view.findViewById(R.id.description);

        title.setText(mData.get(position).getJudul());
        tanggal.setText(mData.get(position).getTanggal());
        category.setText(mData.get(position).getCategory());
        editor.setText(mData.get(position).getEditor());
        // The content field is parsed as HTML so that its markup appears as styled text rather
        // than as raw tags.
        description.setText(Html.fromHtml(mData.get(position).getContent()));

        // Loads the image asynchronously into img_url, center-cropped, showing the loading
        // drawable both while waiting and if the load fails.
        Glide.with(context).load(mData.get(position).getGambar()).apply(option).into(img_url);

        container.addView(view);

        // The listener keeps the position passed to this call, so each page opens the item it was
        // built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailArtikel.class);
                    intent.putExtra("id", mData.get(position).getId());
                    intent.putExtra("judul", mData.get(position).getJudul());
                    intent.putExtra("link", mData.get(position).getLink());
                    intent.putExtra("description", mData.get(position).getDescription());
                    intent.putExtra("content", mData.get(position).getContent());
                    intent.putExtra("tanggal", mData.get(position).getTanggal());
                    intent.putExtra("gambar", mData.get(position).getGambar());
                    intent.putExtra("category", mData.get(position).getCategory());
                    intent.putExtra("editor", mData.get(position).getEditor());
                    intent.putExtra("comment", mData.get(position).getComment());
                    intent.putExtra("hits", mData.get(position).getHits());
              context.startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem returns the page view as the key object, so
        // removing it detaches exactly the page that was added.
        container.removeView((View) object);

    }
}
