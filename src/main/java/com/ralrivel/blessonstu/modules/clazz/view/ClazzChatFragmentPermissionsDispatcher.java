/*
 * Runs ClazzChatFragment's showCamera only when the CAMERA permission is held, and otherwise
 * requests it through the fragment. The fragment's permission result must be forwarded to
 * onRequestPermissionsResult. That method runs showCamera on grant, or on denial shows the "never
 * ask" or plain denial message depending on the rationale flag.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import android.Manifest;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class ClazzChatFragmentPermissionsDispatcher {
    /**
     * Code 0 is also used by the activity dispatcher; the two do not clash because this request
     * goes through the fragment.
     */
    private static final int REQUEST_SHOWCAMERA = 0;

    private static final String[] PERMISSION_SHOWCAMERA = new String[]{Manifest.permission.CAMERA};

    private ClazzChatFragmentPermissionsDispatcher() {
    }

    static void showCameraWithPermissionCheck(@NonNull ClazzChatFragment target) {
        // The check needs a Context, so it uses the host activity; requireActivity throws if the
        // fragment is not attached.
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            // Requesting through the fragment sends the result to the fragment's
            // onRequestPermissionsResult, not the activity's.
            target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    static void onRequestPermissionsResult(@NonNull ClazzChatFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                } else {
                    // A false rationale after a denial means the system will no longer show the
                    // camera prompt.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
                        target.showNeverAskForCamera();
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
