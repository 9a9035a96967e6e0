/*
 * A fixed-size option tile built in code. It has a large letter label in the bottom-left corner
 * and a small white "count + person" badge in the top-right corner, and the two overlap. The
 * constructor takes every value and builds both views at once. updateChecked and updateNum then
 * change the letter label's colours and the badge text in place.
 */
package com.ralrivel.blessonstu.modules.studycenter.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrivel.blessonstu.R;

public class OptionCountView extends RelativeLayout {
    private String mChar;
    private Integer mNum;
    private boolean isChecked;
    private Integer width;
    private Integer height;
    private TextView mainTv;
    private TextView numTv;
    private Typeface tf;

    /**
     * width and height are unboxed during layout, so passing null throws a NullPointerException.
     */
    public OptionCountView(Context context, String mChar, Integer mNum, boolean isChecked, Integer width, Integer height) {
        super(context);
        this.mChar = mChar;
        this.mNum = mNum;
        this.isChecked = isChecked;
        this.width = width;
        this.height = height;
        init();
    }

    private void init() {
        mainTv = new TextView(getContext());
        mainTv.setText(mChar);
        // If the font asset fails to load, tf stays null and both labels keep the default
        // typeface.
        try {
            tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/pingfang-SC-Regular.ttf");
            mainTv.setTypeface(tf);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainTv.setTextSize(22);
        mainTv.setGravity(Gravity.CENTER);
        updateMainTv(isChecked);
        // The sizes come from integer division. For a 100 x 50 tile, the letter label is 75 x 30,
        // pinned to the bottom-left corner. The badge below is 50 x 30, pinned to the top-right
        // corner, so the two overlap by 25 pixels across.
        LayoutParams params = new LayoutParams(width * 3 / 4, height * 3 / 5);
        params.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        params.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(mainTv, params);

        numTv = new TextView(getContext());
        numTv.setText(mNum + "人");
        numTv.setGravity(Gravity.CENTER);
        numTv.setTypeface(tf);
        numTv.setTextSize(11);
        numTv.setTextColor(Color.WHITE);
        numTv.setBackground(getResources().getDrawable(R.drawable.shape_live_option_background));
        LayoutParams params2 = new LayoutParams(width * 1 / 2, height * 3 / 5);
        params2.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params2.addRule(ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        addView(numTv, params2);

    }

    public void updateChecked(boolean isChecked) {
        this.isChecked = isChecked;
        updateMainTv(isChecked);
    }

    /**
     * Checked shows the filled option background with white text. Unchecked shows the unchecked
     * background with black text. Only the letter label changes; the badge is untouched.
     */
    private void updateMainTv(boolean isChecked) {
        if (isChecked) {
            mainTv.setBackground(getResources().getDrawable(R.drawable.shape_live_option_background));
            mainTv.setTextColor(Color.WHITE);
        } else {
            mainTv.setBackground(getResources().getDrawable(R.drawable.shape_live_option_background_unchecked));
            mainTv.setTextColor(Color.BLACK);
        }
    }

    public void updateNum(Integer num) {
        this.mNum = num;
        numTv.setText(mNum + "人");
    }
}
