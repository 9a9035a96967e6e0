/*
 * Gates HwkPicSquareActivity's camera action behind the CAMERA runtime permission.
 * showCameraWithPermissionCheck opens the camera at once if the permission is held, and otherwise
 * asks the system. The activity must pass its permission result to onRequestPermissionsResult,
 * which chooses showCamera, showNeverAskForCamera or showDenied.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class HwkPicSquareActivityPermissionsDispatcher {
  /**
   * Only a result carrying 2 is handled; any other code falls to the default branch and does
   * nothing.
   */
  private static final int REQUEST_SHOWCAMERA = 2;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {
      "android.permission.CAMERA"};

  private HwkPicSquareActivityPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(@NonNull HwkPicSquareActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  static void onRequestPermissionsResult(@NonNull HwkPicSquareActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        // When no rationale is requested after a denial, the user has chosen never to be asked
        // again, so showNeverAskForCamera runs instead of showDenied.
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
