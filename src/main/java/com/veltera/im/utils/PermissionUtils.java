/*
 * Each member forwards to the same-named member of the base library's PermissionUtils. The array
 * field camera refers to the base library's own array, so a change to one of its elements shows
 * through both classes.
 */
package com.veltera.im.utils;

import android.app.Activity;

/**
 * Runtime permissions of the im screens; the work is done by com.baselibrary.utils.PermissionUtils.
 */
public class PermissionUtils {

    public static final String CAMERA = com.baselibrary.utils.PermissionUtils.CAMERA;

    public static final String[] camera = com.baselibrary.utils.PermissionUtils.camera;

    public static boolean checkPermissionAllGranted(Activity activity, String permission) {
        return com.baselibrary.utils.PermissionUtils.checkPermissionAllGranted(activity, permission);
    }

    public static void requestPermissions(Activity activity, String permission, int requestCode) {
        com.baselibrary.utils.PermissionUtils.requestPermissions(activity, permission, requestCode);
    }

    public static void openAppDetails(Activity activity, String permissionName) {
        com.baselibrary.utils.PermissionUtils.openAppDetails(activity, permissionName);
    }
}
