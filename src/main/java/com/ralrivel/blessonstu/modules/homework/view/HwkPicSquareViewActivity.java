/*
 * Shows a list of local image paths full-screen, one per page, and lets the user delete them.
 * onCreate reads URLS, builds the pager on that same list and keeps the visible page in
 * currentPosition. The delete button removes that entry and refreshes the pager. Leaving through
 * the cancel button or back compares the list size with initSize and returns RESULT_OK with the
 * trimmed list only if something was removed, so the caller can replace its own list.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.widget.PhotoViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;

import uk.co.senab.photoview.PhotoView;

/*照片查看页*/
public class HwkPicSquareViewActivity extends BaseActivity {

    /**
     * Callers start this screen with REQUEST_CODE_VIEW and send the list under URLS; the edited
     * list comes back under the same key.
     */
    public static final int REQUEST_CODE_VIEW = 11;
    public static final String URLS = "urls";
    public static final String INIT_INDEX = "init_index";

    @BindView(R.id.vp_hwkPicSquareView_picture)
    PhotoViewPager mPictureVp;

    @BindView(R.id.pi_hwkPicSquareView_indicator)
    CirclePageIndicator mIndicator;

    private ArrayList<String> urls;
    private int initIndex;
    private int currentPosition;
    /**
     * The size at entry. Since deletion is the only change made to the list, a smaller size at
     * exit means at least one image was removed.
     */
    private int initSize;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTemplate(HEADER_TEMPLATE_TTT);
        setContentView(R.layout.activity_hwkpicsquare_view);

        getLeftTv().setText("取消");
        getRightTv().setText("删除");

        if (getIntent().hasExtra(URLS)) {
            urls = getIntent().getStringArrayListExtra(URLS);
            initSize = urls.size();
            // The page actually shown is chosen by EXTRA_SELECTED, else INIT_INDEX; the title and
            // currentPosition follow the pager's current item once it is set.
            initIndex = getIntent().getIntExtra(INIT_INDEX, 0);
            currentPosition = initIndex;
            mPictureVp.setAdapter(new ImageAdapter(HwkPicSquareViewActivity.this, urls));
            mIndicator.setViewPager(mPictureVp);
            // A single image needs no page dots, so the indicator is hidden.
            if (urls.size() <= 1) {
                mIndicator.setVisibility(View.GONE);
            } else {
                mIndicator.setVisibility(View.VISIBLE);
            }
            int index = getIntent().getIntExtra("EXTRA_SELECTED", initIndex);
            mPictureVp.setCurrentItem(index);
            currentPosition = mPictureVp.getCurrentItem();
            mPictureVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Tracking the selected page is what lets delete remove the image on screen;
                    // the title is 1-based, so the second of 5 pages reads 2/5.
                    currentPosition = position;
                    getCenterTv().setText((position + 1) + "/" + urls.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            getCenterTv().setText((currentPosition + 1) + "/" + urls.size());
        }


        getLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes from the same list the pager shows. For example, with 3 images, deleting
                // index 2 leaves size 2, so currentPosition moves back to 1 and the title reads
                // 2/2.
                urls.remove(currentPosition);
                if (currentPosition == urls.size() && currentPosition > 0) {
                    currentPosition = urls.size() - 1;
                }
                // Because getItemPosition returns POSITION_NONE, this call makes the pager rebuild
                // its pages, and the removed image disappears.
                mPictureVp.getAdapter().notifyDataSetChanged();
                getCenterTv().setText((currentPosition + 1) + "/" + urls.size());
                //是否全部删除，全部删除就退出
                if (urls.size() == 0) {
                    // Deleting the last image exits through onBackPressed, which returns the
                    // now-empty list as RESULT_OK.
                    onBackPressed();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Equal sizes mean nothing was deleted, so the result is a cancel with no data.
        if (initSize == urls.size()) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putStringArrayListExtra(URLS, urls);
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }


    @Override
    protected IAeduMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected IAeduMvpView createView() {
        return null;
    }

    public static class ImageAdapter extends PagerAdapter {

        private List<String> imageUrls;
        private Activity activity;

        public ImageAdapter(Activity activity, List<String> imageUrls) {
            this.imageUrls = imageUrls;
            this.activity = activity;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each page gets a new PhotoView loaded from the local file path and is added to the
            // container.
            String imageUrl = imageUrls.get(position);
            PhotoView photoView = new PhotoView(activity);
            photoView.setBackgroundColor(ContextCompat.getColor(activity, R.color.common_activity_bg_fff));
            photoView.setImageURI(Uri.fromFile(new File(imageUrl)));
            container.addView(photoView);
            return photoView;
        }

        @Override
        public int getCount() {
            return imageUrls != null ? imageUrls.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {

            // Always reporting POSITION_NONE makes every notifyDataSetChanged tear down and
            // recreate all pages, so the pager never keeps a page whose entry was removed.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page matches its object because instantiateItem returns the view itself.
            return view == (object);
        }
    }
}
