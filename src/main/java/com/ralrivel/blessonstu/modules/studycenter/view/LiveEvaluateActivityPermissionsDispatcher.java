/*
 * Requests the camera permission for LiveEvaluateActivity and routes the outcome back to it. A
 * grant calls checkPermission, and a refusal calls neverAskAgain when no rationale should be shown
 * and showDenied otherwise. checkPermissionWithPermissionCheck starts the flow, and
 * onRequestPermissionsResult must be fed the activity's results for the flow to finish.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LiveEvaluateActivityPermissionsDispatcher {
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored.
     */
    private static final int REQUEST_CHECKPERMISSION = 6;

    private static final String[] PERMISSION_CHECKPERMISSION = {Manifest.permission.CAMERA};

    private LiveEvaluateActivityPermissionsDispatcher() {
    }

    static void checkPermissionWithPermissionCheck(@NonNull LiveEvaluateActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKPERMISSION)) {
            target.checkPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKPERMISSION, REQUEST_CHECKPERMISSION);
        }
    }

    static void onRequestPermissionsResult(@NonNull LiveEvaluateActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkPermission();
                } else {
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
