/*
 * Plays frames on an ImageView by chaining postDelayed callbacks. The constructor posts a start
 * that fires onAnimationStart and shows frame 0. Each play call then shows one frame and schedules
 * the next after mDuration milliseconds. The mStopped flag is checked before showing and before
 * advancing, and no method clears it once set.
 */
package com.ralrivel.blessonstu.utils;

import android.widget.ImageView;

/**
 * 逐帧动画：创建后即在 ImageView 上按顺序显示各帧，每帧停留 duration 毫秒；
 * isRepeat 为 true 时循环播放。
 */
public class FrameAnimation {

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();
    }

    private final ImageView mImageView;
    private final int[] mFrameRes;
    private final int mDuration;
    private final boolean mIsRepeat;
    private AnimationListener mListener;
    private boolean mStopped;

    public FrameAnimation(ImageView iv, int[] frameRes, int duration, boolean isRepeat) {
        mImageView = iv;
        mFrameRes = frameRes;
        mDuration = duration;
        mIsRepeat = isRepeat;
        // 延后一帧开始，使创建后设置的监听也能收到开始回调
        mImageView.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAnimationStart();
                }
                play(0);
            }
        });
    }

    public void setAnimationListener(AnimationListener listener) {
        mListener = listener;
    }

    /**
     * 停止播放，停在当前帧
     */
    public void release() {
        mStopped = true;
    }

    private void play(final int index) {
        // With a null or empty frame array nothing is shown, and no callback after start fires.
        if (mStopped || mFrameRes == null || mFrameRes.length == 0) {
            return;
        }
        mImageView.setImageResource(mFrameRes[index]);
        mImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mStopped) {
                    return;
                }
                // For three frames the order is 0, 1, 2. After frame 2's delay it either returns
                // to 0 with onAnimationRepeat or calls onAnimationEnd.
                if (index + 1 < mFrameRes.length) {
                    play(index + 1);
                } else if (mIsRepeat) {
                    if (mListener != null) {
                        mListener.onAnimationRepeat();
                    }
                    play(0);
                } else if (mListener != null) {
                    mListener.onAnimationEnd();
                }
            }
        }, mDuration);
    }
}
