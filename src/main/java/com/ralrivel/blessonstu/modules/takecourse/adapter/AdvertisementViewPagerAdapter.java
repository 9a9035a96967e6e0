/*
 * Turns a list of advertisement entities into ViewPager pages, one full-size ImageView per entity.
 * instantiateItem builds each page: it sets the placeholder, starts the remote load when there is
 * a path, wires the tap to the listener and adds the view to the container. It then returns that
 * same view as the page's key object. Because of that, isViewFromObject compares by identity and
 * destroyItem casts the key back to a View to remove it.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementEntity;

import java.util.List;

import net.ralrivel.aedu.image.loader.AeduImageLoaderFactory;

/**
 * 轮播广告ViewPager的Adapter: one full-size image per advertisement; a tap is reported to the
 * listener with the tapped entity.
 */
public class AdvertisementViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Read by position on every getCount and instantiateItem call. The list is held as passed in,
     * so a caller that changes it must call notifyDataSetChanged before the pager sees the new
     * count.
     */
    private List<AdvertisementEntity> mData;
    /**
     * Null until setOnAdvertisementClickListener is called, and taps are ignored while it stays
     * null. It is read at tap time, so a listener set after the pages exist still receives taps.
     */
    private OnAdvertisementClickListener onAdvertisementClickListener;

    public AdvertisementViewPagerAdapter(Context context, List<AdvertisementEntity> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnAdvertisementClickListener(OnAdvertisementClickListener onAdvertisementClickListener) {
        this.onAdvertisementClickListener = onAdvertisementClickListener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final AdvertisementEntity entity = mData.get(position);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Set before any load starts, so a page whose entity has an empty or null image path still
        // shows the placeholder instead of a blank view.
        imageView.setImageResource(R.mipmap.ic_default_drawable_place);
        if (!TextUtils.isEmpty(entity.getAbsImagePath())) {
            AeduImageLoaderFactory.getDefault()
                    .load(Uri.parse(entity.getAbsImagePath()))
                    .placeHolder(ContextCompat.getDrawable(mContext, R.mipmap.ic_default_drawable_place))
                    .error(ContextCompat.getDrawable(mContext, R.mipmap.ic_default_drawable_place))
                    .into(mContext, imageView);
        }
        // The lambda captures the entity fetched for this position, so a tap always reports the
        // entity the page was built from, not the currently selected page.
        imageView.setOnClickListener(v -> {
            if (onAdvertisementClickListener != null) {
                onAdvertisementClickListener.onAdvertisementClick(entity);
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This view is the key object the pager later hands back to isViewFromObject and
        // destroyItem.
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnAdvertisementClickListener {
        void onAdvertisementClick(AdvertisementEntity entity);
    }
}
