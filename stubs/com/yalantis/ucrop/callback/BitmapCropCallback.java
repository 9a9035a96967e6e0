/*
 * Stand-in for uCrop (com.yalantis.ucrop), which isn't served on Maven Central: the result of
 * GestureCropImageView.cropAndSaveImage, on the main thread. Offsets and size are in the pixels of
 * the loaded picture.
 */
package com.yalantis.ucrop.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface BitmapCropCallback {
    void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(@NonNull Throwable t);
}
