/*
 * A slide-to-verify bar: the user drags a thumb image across a progress bar, and on release the
 * thumb either snaps to the right end and fires onSuccess or snaps back to the start. onTouchEvent
 * turns the finger's x into a 0–100 share of the measured width. setProgress then moves the thumb
 * and the bar, and changeTextColor recolours the tip text letter by letter up to the finger.
 * mCheckFlag is the shared state: once a successful checkState sets it, moves and releases are
 * ignored until reset clears it. The tip text, colours, thumb and progress drawable come from
 * styleable attributes, each with a fallback.
 */
package com.ralrivel.blessonstu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;

import java.util.ArrayList;
import java.util.List;

public class CheckLoadingView extends RelativeLayout {

    @BindView(R.id.pro_check_loading)
    ProgressBar mLoadingPro;
    @BindView(R.id.iv_check_loading_thumb)
    ImageView mThumbIv;
    @BindView(R.id.tv_tips)
    TextView mTipsTv;
    /**
     * Notified only on a successful release; when it is null, checkState simply skips the
     * callback.
     */
    private onCheckListener onCheckListener;
    /**
     * Pixel width used as the 100% reference for touch x. It is refreshed in both onMeasure and
     * onSizeChanged so it holds the laid-out width before drags are handled.
     */
    private float mViewWidth;
    /**
     * 校验是否成功标识
     */
    private boolean mCheckFlag;
    /**
     * Last percentage computed on ACTION_MOVE, clamped to [0, 100]; setProgress uses it only while
     * the finger is in the middle zone.
     */
    private float mProgress = 0;
    /**
     * 提示文本
     */
    private String mText = "";
    private int mNormalTextColor;
    private int mSelectTextColor;
    /**
     * 按钮资源
     */
    int mThumbDrawable;
    /**
     * 进度条资源
     */
    Drawable mProgressDrawable;
    /**
     * 提示文本每个文字占用的位置信息
     */
    private List<Float> mPointList;

    public CheckLoadingView(Context context) {
        super(context);
        init(context, null);
    }

    public CheckLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout's children directly to this
        // RelativeLayout and returns this. Binding must happen before the lines below use mTipsTv,
        // mThumbIv or mLoadingPro.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_check_loading_view, this);
        ButterKnife.bind(view);
        // Attributes are read by position 0–4, so these indices must match the attribute order
        // declared in R.styleable.CheckLoadingView.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckLoadingView);
        mText = typedArray.getString(3);
        mNormalTextColor = typedArray.getColor(1, Color.parseColor("#7186E7"));
        mSelectTextColor = typedArray.getColor(2, Color.parseColor("#FFFFFF"));
        mThumbDrawable = typedArray.getResourceId(4, R.drawable.ic_check_loading_thumb);
        mProgressDrawable = typedArray.getDrawable(0);
        typedArray.recycle();

        // getString returns null when the attribute is absent, so a missing attribute or an empty
        // string falls back to the built-in prompt.
        if (TextUtils.isEmpty(mText)) {
            mText = "请将滑块拖到右侧";
        }
        mTipsTv.setText(mText);
        mTipsTv.setTextColor(mNormalTextColor);
        mThumbIv.setImageResource(mThumbDrawable);
        // With no progress drawable attribute, the bundled bg_check_loading_pro drawable is used
        // instead.
        if (mProgressDrawable == null) {
            mLoadingPro.setProgressDrawable(getResources().getDrawable(R.drawable.bg_check_loading_pro));
        } else {
            mLoadingPro.setProgressDrawable(mProgressDrawable);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewWidth = this.getMeasuredWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action consumes the whole gesture, so MOVE and UP keep arriving
        // after DOWN. startX gates the drag: it only counts if the press began at or left of the
        // thumb's layout right edge, which ignores translation.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCheckFlag) return true;
                // Example: width 400 and x 100 give 25; x -10 gives 0; x 450 is clamped to 100.
                float progress = (event.getX() / mViewWidth) * 100;
                if (progress > 0 && progress < 100) {
                    mProgress = progress;
                } else if (progress >= 100) {
                    mProgress = 100;
                } else {
                    mProgress = 0;
                }
                if (startX <= mThumbIv.getRight()) {
                    setProgress(event.getX());
                }
                break;
            case MotionEvent.ACTION_UP:
                // The release is judged only for a drag that started on the thumb and only while
                // not already verified.
                if (startX <= mThumbIv.getRight() && !mCheckFlag) {
                    checkState(event.getX());
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void setProgress(float x) {
        // Three zones, for example width 400 and thumb 40. x below 20 parks the thumb and sets the
        // bar to 0. x above 380 pins the thumb to the right end with the bar at 100. x 200 centres
        // the thumb under the finger (translation 180) with the bar at mProgress, 50.
        if (x < mThumbIv.getWidth() / 2f) {
            mThumbIv.setTranslationX(mThumbIv.getLeft());
            mLoadingPro.setProgress(0);
        } else if (x > (mViewWidth - mThumbIv.getWidth() / 2f)) {
            mThumbIv.setTranslationX(mViewWidth - mThumbIv.getWidth());
            mLoadingPro.setProgress(100);
        } else {
            mThumbIv.setTranslationX(x - mThumbIv.getWidth() / 2f);
            mLoadingPro.setProgress((int) mProgress);
        }
        changeTextColor(x);
    }

    /**
     * checkState(0) takes the reset branch for any view wider than half the thumb. That clears
     * mCheckFlag and restores the default text colour, so the bar can be dragged again.
     */
    public void reset() {
        setProgress(0);
        checkState(0);
    }

    float startX = 0;

    /**
     * 改变文字颜色
     */
    private void changeTextColor(float x) {
        // Character positions can only be measured once the TextView has a Layout; before that,
        // with no cache, recolouring is skipped.
        if ((mPointList == null || mPointList.isEmpty()) && mTipsTv.getLayout() == null) {
            return;
        }
        if (mPointList == null || mPointList.isEmpty()) {
            mPointList = new ArrayList<>();
            // getSecondaryHorizontal(i) is character i's offset inside the text layout; adding the
            // TextView's left converts it to the same coordinates as the touch x.
            for (int i = 0; i < mTipsTv.getText().length(); i++) {
                mPointList.add(mTipsTv.getLeft() + mTipsTv.getLayout().getSecondaryHorizontal(i));
            }
        }
        // Inside the text span, pos is the first i with point[i] ≤ x ≤ point[i+1]. For example,
        // points 100, 120, 140 and x 130 give pos 1, so character 0 takes the selected colour and
        // the rest the normal one.
        if (x >= mPointList.get(0) && x <= mPointList.get(mPointList.size() - 1)) {
            int pos = 0;
            for (int i = 0; i < mPointList.size(); i++) {
                int index = i + 1;
                if (i < mPointList.size() - 1 && mPointList.get(index) >= x && x >= mPointList.get(i)) {
                    pos = i;
                    break;
                }
            }
            SpannableStringBuilder textSpan = new SpannableStringBuilder(mText);
            //对需要变色的文字前面部分设置颜色
            ForegroundColorSpan colorSpanSelect = new ForegroundColorSpan(mSelectTextColor);
            //对剩余部分设置区别的颜色
            ForegroundColorSpan textNormal = new ForegroundColorSpan(mNormalTextColor);
            textSpan.setSpan(colorSpanSelect, 0, pos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span end uses the cached count, which equals the text length when the cache was
            // built from the same mText.
            textSpan.setSpan(textNormal, pos, mPointList.size(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTipsTv.setText(textSpan);
        } else if (x < mPointList.get(0)) {
            SpannableStringBuilder textSpan = new SpannableStringBuilder(mText);
            //全部设置默认的颜色
            ForegroundColorSpan textNormal = new ForegroundColorSpan(mNormalTextColor);
            textSpan.setSpan(textNormal, 0, mPointList.size(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTipsTv.setText(textSpan);
        } else {
            SpannableStringBuilder textSpan = new SpannableStringBuilder(mText);
            //全部设置选中的颜色
            ForegroundColorSpan textNormal = new ForegroundColorSpan(mSelectTextColor);
            textSpan.setSpan(textNormal, 0, mPointList.size(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTipsTv.setText(textSpan);
        }
    }

    /**
     * 检测是否成功
     */
    private void checkState(float x) {
        // Uses the same threshold as setProgress's right zone; width 400 and thumb 40 need a
        // release beyond x 380.
        if (x > (mViewWidth - mThumbIv.getWidth() / 2f)) {
            // 用户拉到最右边,识别成功
            mThumbIv.setTranslationX(mViewWidth - mThumbIv.getWidth());
            mLoadingPro.setProgress(100);
            mCheckFlag = true;
            if (onCheckListener != null) {
                onCheckListener.onSuccess();
            }
        } else {
            // 重置
            mThumbIv.setTranslationX(mThumbIv.getLeft());
            mLoadingPro.setProgress(0);
            mCheckFlag = false;
            SpannableStringBuilder textSpan = new SpannableStringBuilder(mText);
            //全部设置默认的颜色
            ForegroundColorSpan textNormal = new ForegroundColorSpan(mNormalTextColor);
            // 未拖动过时位置信息尚未计算，按文本长度处理
            textSpan.setSpan(textNormal, 0, mPointList == null ? mText.length() : mPointList.size(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTipsTv.setText(textSpan);
        }
    }

    /**
     * Replaces any earlier listener; passing null silences success callbacks.
     */
    public void setOnCheckListener(CheckLoadingView.onCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public interface onCheckListener {
        void onSuccess();
    }


}
