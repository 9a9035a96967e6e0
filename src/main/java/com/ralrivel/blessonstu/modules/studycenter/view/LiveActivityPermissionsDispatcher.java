/*
 * Runs the camera-permission check for LiveActivity. checkPermissionWithPermissionCheck calls
 * checkPermission at once if the permission is already held, and otherwise asks the system under
 * REQUEST_CHECKPERMISSION. The activity must pass the result back through
 * onRequestPermissionsResult, which calls checkPermission on a grant, neverAskAgain when no
 * rationale may be shown any more, and showDenied otherwise.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LiveActivityPermissionsDispatcher {

    private static final String[] PERMISSION_CHECKPERMISSION = new String[]{"android.permission.CAMERA"};

    private static final int REQUEST_CHECKPERMISSION = 5;

    private LiveActivityPermissionsDispatcher() {
    }

    static void checkPermissionWithPermissionCheck(@NonNull LiveActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKPERMISSION)) {
            target.checkPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKPERMISSION, REQUEST_CHECKPERMISSION);
        }
    }

    static void onRequestPermissionsResult(@NonNull LiveActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkPermission();
                } else {

                    // After a refusal, false here means the system will not show the request
                    // again, so the permanent-refusal path runs.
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
