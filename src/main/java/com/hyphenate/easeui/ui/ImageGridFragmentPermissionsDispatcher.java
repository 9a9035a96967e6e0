/*
 * Allows video recording in ImageGridFragment only when both camera and microphone permissions are
 * held. If both are already granted, recording starts at once; otherwise they are requested under
 * request code 4. The fragment must pass its permission result here. A full grant starts
 * recording. On denial, it shows the never-ask message when the system will no longer show a
 * rationale, and otherwise shows the plain denial.
 */
package com.hyphenate.easeui.ui;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class ImageGridFragmentPermissionsDispatcher {
    private ImageGridFragmentPermissionsDispatcher() {
    }

    private static final int REQUEST_RECORDERVIDEO = 4;

    private static final String[] PERMISSION_RECORDERVIDEO = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
 

    static void recorderVideoWithPermissionCheck(@NonNull ImageGridFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_RECORDERVIDEO)) {
            target.recorderVideo();
        } else {
            target.requestPermissions(PERMISSION_RECORDERVIDEO, REQUEST_RECORDERVIDEO);
        }
    }

    static void onRequestPermissionsResult(@NonNull ImageGridFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
        case REQUEST_RECORDERVIDEO:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.recorderVideo();
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECORDERVIDEO)) {
                    target.showNeverAskForCamera();
                } else {
                    target.showDenied();
                }
            }
            break;
        default:
            // Results for any other request code are ignored.
            break;
        }
    }
}
