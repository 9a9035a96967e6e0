/*
 * Runs the camera permission flow for PolyvLiveActivity. checkPermissionWithPermissionCheck calls
 * checkPermission at once if access is held, and otherwise asks the system.
 * onRequestPermissionsResult then maps the answer to one of the activity's three handlers.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PolyvLiveActivityPermissionsDispatcher {
    /**
     * Request code that links the system callback to this flow; results with any other code are
     * ignored.
     */
    private static final int REQUEST_CHECKPERMISSION = 9;

    private static final String[] PERMISSION_CHECKPERMISSION = new String[]{Manifest.permission.CAMERA};
    private PolyvLiveActivityPermissionsDispatcher() {
    }

    static void checkPermissionWithPermissionCheck(@NonNull PolyvLiveActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKPERMISSION)) {
            target.checkPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKPERMISSION, REQUEST_CHECKPERMISSION);
        }
    }

    static void onRequestPermissionsResult(@NonNull PolyvLiveActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkPermission();
                } else {
                    // With access refused, no rationale to show means the user chose not to be
                    // asked again, so neverAskAgain runs; otherwise showDenied runs.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKPERMISSION)) {
                        target.neverAskAgain();
                    } else {
                        target.showDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
