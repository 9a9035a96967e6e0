/*
 * Runs SplashActivity's init() only once phone-state and storage read/write permissions are held,
 * requesting them otherwise. The activity must forward the system's answer to
 * onRequestPermissionsResult, which calls init() when every permission is granted and otherwise
 * picks a denial message.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
  /**
   * Request code that ties the system's answer to this check; results with other codes are
   * ignored.
   */
  private static final int REQUEST_INIT = 10;

  private static final String[] PERMISSION_INIT = new String[] {"android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private SplashActivityPermissionsDispatcher() {
  }

  static void initWithPermissionCheck(@NonNull SplashActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INIT)) {
      target.init();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INIT, REQUEST_INIT);
    }
  }

  static void onRequestPermissionsResult(@NonNull SplashActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INIT:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.init();
      } else {
        // A denial with no rationale to show is treated as a permanent refusal.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INIT)) {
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
