/*
 * Runs showCamera on the activity when the camera permission is already held, and otherwise
 * requests it with REQUEST_SHOWCAMERA. When the answer comes back through the activity's
 * onRequestPermissionsResult, a grant runs showCamera. A refusal calls showNeverAskForCamera if
 * the system will no longer explain the request, or showDenied if it still would.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MinePersonalDataActivityPermissionsDispatcher {
    private static final int REQUEST_SHOWCAMERA = 7;

    private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA"};

    private MinePersonalDataActivityPermissionsDispatcher() {
    }

    static void showCameraWithPermissionCheck(@NonNull MinePersonalDataActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    static void onRequestPermissionsResult(@NonNull MinePersonalDataActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
                    target.showNeverAskForCamera();
                } else {
                    target.showDenied();
                }
                break;
            // Other request codes are not handled here and are ignored.
            default:
                break;
        }
    }
}
