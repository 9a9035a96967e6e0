/*
 * Reads image paths from the intent and shows one full-size ImageView per path in a ViewPager. The
 * title follows the selected page. The adapter creates and removes pages as the pager asks, and
 * each image loads through the default image loader with an error drawable as fallback.
 */
package com.ralrivel.blessonstu.common.imageviewer.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.imageviewer.presenter.IImageviewerPresenter;
import com.ralrivel.blessonstu.common.imageviewer.presenter.ImageviewerPresenter;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.image.loader.AeduImageLoaderFactory;

/**
 * 图片查看：EXTRA_PATHS的图片左右滑动浏览，从EXTRA_SELECTED开始，标题显示"当前/总数"
 */
public class ImageViewerActivity extends BaseActivity<IImageviewerView, IImageviewerPresenter> implements IImageviewerView {

    private List<String> mPaths;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTemplate(HEADER_TEMPLATE_NORMAL1);
        setContentView(R.layout.activity_image_viewer);
        ArrayList<String> paths = getIntent().getStringArrayListExtra("EXTRA_PATHS");
        // A missing extra becomes an empty list, so the pager has zero pages and the title stays
        // empty.
        mPaths = paths == null ? new ArrayList<String>() : paths;
        ViewPager pager = findViewById(R.id.vp_image_viewer);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPaths.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page object, so identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageViewerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Loads into the view just added to the container; a failed load shows
                // image_viewer_error.
                AeduImageLoaderFactory.getDefault().load(Uri.parse(mPaths.get(position)))
                        .error(getResources().getDrawable(R.drawable.image_viewer_error))
                        .into(ImageViewerActivity.this, imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes a page the pager no longer keeps; instantiateItem recreates it if the
                // page returns.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int selected = getIntent().getIntExtra("EXTRA_SELECTED", 0);
        // An out-of-range index falls back to the first page. For example, 5 with three paths
        // opens page 0.
        if (selected < 0 || selected >= mPaths.size()) {
            selected = 0;
        }
        pager.setCurrentItem(selected, false);
        // setCurrentItem does not report a page the pager is already on, such as 0, so the title
        // is set here explicitly.
        showIndex(selected);
    }

    private void showIndex(int position) {
        // Shows a one-based position: position 2 with five paths reads "3/5".
        setTitle(mPaths.isEmpty() ? "" : (position + 1) + "/" + mPaths.size());
    }

    @Override
    protected IImageviewerPresenter createPresenter() {
        return new ImageviewerPresenter(this, this);
    }

    @Override
    protected IImageviewerView createView() {
        return this;
    }
}
