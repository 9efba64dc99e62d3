/*
 * Feeds a slider view with banner images, one slide per URL string in the list. Each slide
 * inflates adapter_banner, and its holder finds img_banner once. On bind, Glide loads that
 * position's URL into the image. getCount is the list size, so the slider shows nothing for an
 * empty list.
 */
package com.valrolor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrolor.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class AdapterSliderImages extends SliderViewAdapter<AdapterSliderImages.SliderAdapterVH> {

    private Context context;
    private List<String> mSliderItems;

    public AdapterSliderImages(Context context, List<String> mSliderItems) {
        this.context = context;
        this.mSliderItems = mSliderItems;
    }

    @Override
    public AdapterSliderImages.SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // The layout is inflated without a parent, so layout params on its root are not applied
        // from any container.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_banner, null);
        AdapterSliderImages.SliderAdapterVH viewHolder = new AdapterSliderImages.SliderAdapterVH(inflate);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AdapterSliderImages.SliderAdapterVH viewHolder, int position) {

        // fitCenter scales the whole image to fit inside the view without cropping, so banners of
        // any aspect ratio stay fully visible.
        Glide.with(context).load(mSliderItems.get(position))
                .fitCenter()
                .into(viewHolder.img_banner);
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {


        ImageView img_banner;


        public SliderAdapterVH(View itemView) {
            super(itemView);

            // The view is looked up once per holder and reused on every later bind of that slide.
            img_banner = itemView.findViewById(R.id.img_banner);
        }

    }
}
