/*
 * Makes MainActivity's getPermission run only once camera, fine location and storage access are
 * all held, asking the user first if needed. The activity calls getPermissionWithCheck and
 * forwards its permission results to onRequestPermissionsResult.
 */
package com.garsalix.drivertransportjs.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  private static final int REQUEST_GETPERMISSION = 0;

  private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MainActivityPermissionsDispatcher() {
  }

  static void getPermissionWithCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
      target.getPermission();
    } else {
      // Request code 0 routes the reply back into the REQUEST_GETPERMISSION case below.
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETPERMISSION:
      // With target SDK below 23 the grant results are not checked. The real permission state is
      // read instead, and the method returns if any is missing.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
        return;
      }
      // The results must all be grants. Any denial leaves getPermission uncalled.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getPermission();
      }
      break;
      default:
      break;
    }
  }
}
