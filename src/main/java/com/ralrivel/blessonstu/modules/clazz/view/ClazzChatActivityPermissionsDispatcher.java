/*
 * Wraps checkRecordAudio in a RECORD_AUDIO permission check for ClazzChatActivity. If the
 * permission is already held, the action runs at once. Otherwise the system prompt is requested,
 * and the activity's onRequestPermissionsResult must forward the result here, where the action
 * runs on grant or one of two denial messages is shown.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class ClazzChatActivityPermissionsDispatcher {
    /**
     * Request code that ties the prompt to its result.
     */
    private static final int REQUEST_CHECKRECORDAUDIO = 0;

    private static final String[] PERMISSION_CHECKRECORDAUDIO = new String[]{Manifest.permission.RECORD_AUDIO};

    private ClazzChatActivityPermissionsDispatcher() {
    }

    public static boolean checkRecordAudioWithPermissionCheck(@NonNull ClazzChatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKRECORDAUDIO)) {
            target.checkRecordAudio();
            return true;
        } else {
            // The request is asynchronous; false means the action has not run yet and may run
            // later from onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKRECORDAUDIO, REQUEST_CHECKRECORDAUDIO);
            return false;
        }
    }

    public static void onRequestPermissionsResult(@NonNull ClazzChatActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKRECORDAUDIO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkRecordAudio();
                } else {
                    // After a denial, a false rationale flag means the system will no longer show
                    // the prompt, which selects the "never ask" message.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKRECORDAUDIO)) {
                        target.showNeverAskForRecordAudio();
                    } else {
                        target.showDenied();
                    }
                }
                break;
            default:
                // Results for other request codes are ignored.
                break;
        }
    }
}
