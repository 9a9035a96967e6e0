/*
 * Routes the live activity's camera permission check. If the permission is already granted, it
 * calls the activity's checkPermission directly; otherwise it asks the system with request code 0.
 * When the result reaches onRequestPermissionsResult, a grant calls checkPermission. A denial
 * calls neverAskAgain when the system will no longer show a rationale, or showDenied otherwise.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class GSLiveActivityPermissionsDispatcher {
  private static final int REQUEST_CHECKPERMISSION = 0;

  private static final String[] PERMISSION_CHECKPERMISSION = new String[] {"android.permission.CAMERA"};

  private GSLiveActivityPermissionsDispatcher() {
  }

  static void checkPermissionWithPermissionCheck(@NonNull GSLiveActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKPERMISSION)) {
      target.checkPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKPERMISSION, REQUEST_CHECKPERMISSION);
    }
  }

  static void onRequestPermissionsResult(@NonNull GSLiveActivity target, int requestCode, int[] grantResults) {
    // Results for any other request code are ignored.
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
