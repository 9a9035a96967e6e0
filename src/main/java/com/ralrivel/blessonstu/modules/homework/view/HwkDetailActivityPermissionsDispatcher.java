/*
 * Gates HwkDetailActivity's camera action behind the CAMERA runtime permission.
 * showCameraWithPermissionCheck calls showCamera at once if the permission is held, and otherwise
 * asks the system. The activity must forward its permission result to onRequestPermissionsResult,
 * which then calls showCamera, showNeverAskForCamera or showDenied.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class HwkDetailActivityPermissionsDispatcher {
  /**
   * The system hands this code back with the user's answer, so only a result carrying 1 reaches
   * the camera branch; any other code falls to the default branch and is ignored.
   */
  private static final int REQUEST_SHOWCAMERA = 1;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {
      "android.permission.CAMERA"};

  private HwkDetailActivityPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(@NonNull HwkDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  static void onRequestPermissionsResult(@NonNull HwkDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        // After a denial, the system asks for no rationale only when the user chose never to be
        // asked again, so that case gets its own callback.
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
