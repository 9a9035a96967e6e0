/*
 * Routes the camera action through a runtime permission check. showCameraWithPermissionCheck calls
 * showCamera at once if CAMERA is already granted, and otherwise requests it under request code 3.
 * onRequestPermissionsResult matches that code and calls showCamera on a grant. On a denial it
 * calls showNeverAskForCamera when no rationale should be shown, and showDenied otherwise. Other
 * request codes are ignored.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class HwkQuestionActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWCAMERA = 3;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private HwkQuestionActivityPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(@NonNull HwkQuestionActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  static void onRequestPermissionsResult(@NonNull HwkQuestionActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        // After a denial, a false rationale result means the system prompt will not appear again.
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
