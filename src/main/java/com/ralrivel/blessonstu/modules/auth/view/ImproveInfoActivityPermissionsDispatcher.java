/*
 * Gates ImproveInfoActivity's area lookup behind the coarse location permission.
 * getAreaWithPermissionCheck calls getArea at once when the permission is already held, otherwise
 * it requests it with code 4. The activity must forward its permission result to
 * onRequestPermissionsResult, which then repeats the getArea call or picks a denial prompt.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ImproveInfoActivityPermissionsDispatcher {
  private static final int REQUEST_GETAREA = 4;

  private static final String[] PERMISSION_GETAREA = new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

  private ImproveInfoActivityPermissionsDispatcher() {
  }

  static void getAreaWithPermissionCheck(@NonNull ImproveInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETAREA)) {
      target.getArea();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETAREA, REQUEST_GETAREA);
    }
  }

  static void onRequestPermissionsResult(@NonNull ImproveInfoActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETAREA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getArea();
      } else {
        // A false rationale after a denial means the user chose not to be asked again, so the
        // never-ask prompt is shown instead of showDenied.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETAREA)) {
          target.showNeverAskForLocation();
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
