/*
 * Routes the camera-permission step for the protect-eye switch. needPermissionWithPermissionCheck
 * calls needPermission directly when the permission is already held and otherwise asks the system.
 * onRequestPermissionsResult sends the answer to needPermission, showDenied or
 * showNeverAskForCamera.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineProtectEyeSettingsActivityPermissionsDispatcher {
  /**
   * Ties the system's answer back to this request; onRequestPermissionsResult ignores every other
   * code.
   */
  private static final int REQUEST_NEEDPERMISSION = 8;

  private static final String[] PERMISSION_NEEDPERMISSION = new String[] {"android.permission.CAMERA"};

  private MineProtectEyeSettingsActivityPermissionsDispatcher() {
  }

  static void needPermissionWithPermissionCheck(@NonNull MineProtectEyeSettingsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSION)) {
      target.needPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
    }
  }

  static void onRequestPermissionsResult(@NonNull MineProtectEyeSettingsActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needPermission();
      } else {
          // A refusal for which no rationale should be shown is treated as permanent.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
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
