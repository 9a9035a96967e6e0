/*
 * Builds a compound button from an ImageButton and a TextView stacked in one RelativeLayout, both
 * vertically centered and sized to their content. The setters and getters forward to those two
 * children. The layout takes every touch for itself, and the text color shows the enabled state.
 */
package net.ralrivel.aeduui.widget.actionbtn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * @Description: 实现 图片和文字组成的按钮
 */
public class ActionBtn extends RelativeLayout {
    private ImageButton mImageButton;
    private TextView mTextView;
    public ActionBtn(Context context) {
        super(context);
        init(context);
    }

    public ActionBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActionBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called by every constructor. Neither child gets a horizontal rule, so both sit at the start
     * edge, and the TextView, added second, draws over the image.
     */
    private void init(Context context) {
        mImageButton = new ImageButton(context);
        // Replaces the ImageButton's default background so only its image shows.
        mImageButton.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        mImageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams imageButtonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(mImageButton,imageButtonParams);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        LayoutParams textViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(mTextView,textViewParams);
    }

    public void setText(CharSequence text){
        mTextView.setText(text);
    }

    public void setImageResource(@DrawableRes int resId){
        mImageButton.setImageResource(resId);
    }

    public void setImageDrawable(@Nullable Drawable drawable){
        mImageButton.setImageDrawable(drawable);
    }

    public void setTextVisibility(int visibility){
        mTextView.setVisibility(visibility);
    }

    public void setImageVisibility(int visibility){
        mImageButton.setVisibility(visibility);
    }

    public TextView getTextView(){
        return mTextView;
    }

    public ImageButton getImageButton(){
        return mImageButton;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The view's own enabled flag is set through super. The TextView's color, white or gray,
        // is the only child change made here.
        super.setEnabled(enabled);
        if(enabled){
            mTextView.setTextColor(Color.WHITE);
        }else{
            mTextView.setTextColor(Color.GRAY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event sends all touches to this layout's own onTouchEvent, so
        // the clickable ImageButton never consumes a tap and listeners set on ActionBtn receive
        // it.
        return true;
    }
}
