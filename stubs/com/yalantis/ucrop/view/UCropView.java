/*
 * Stand-in for uCrop (com.yalantis.ucrop), which isn't served on Maven Central: the crop area, a
 * GestureCropImageView under an OverlayView. The overlay's crop frame is the image view's crop
 * rectangle, and the image view's aspect ratio shapes the overlay's frame.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {
    private final GestureCropImageView mCropImageView;
    private final OverlayView mOverlayView;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCropImageView = new GestureCropImageView(context);
        mOverlayView = new OverlayView(context);
        addView(mCropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mOverlayView.setCropRectListener(new OverlayView.CropRectListener() {
            @Override
            public void onCropRectUpdated(RectF cropRect) {
                mCropImageView.setCropRect(cropRect);
            }
        });
        mCropImageView.setAspectRatioListener(new GestureCropImageView.AspectRatioListener() {
            @Override
            public void onAspectRatioChanged(float aspectRatio) {
                mOverlayView.setTargetAspectRatio(aspectRatio);
            }
        });
    }

    public GestureCropImageView getCropImageView() {
        return mCropImageView;
    }

    public OverlayView getOverlayView() {
        return mOverlayView;
    }
}
