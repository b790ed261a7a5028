/*
 * Checks, requests and explains two fixed permission groups picked by name.
 * checkPermissionAllGranted and requestPermissions both resolve the name through getPermissions.
 * openAppDetails offers the system settings page so the user can grant the group by hand.
 */
package com.baselibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Permission groups by name: STORAGE asks for the storage permissions, CAMERA for the camera
 * and storage.
 */
public class PermissionUtils {

    public static final String STORAGE = "storage";

    public static final String CAMERA = "camera";

    public static final String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * WRITE_EXTERNAL_STORAGE is in both groups, so granting one group partly covers the other.
     */
    public static final String[] camera = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Any name other than CAMERA, null included, gives the storage group.
     */
    private static String[] getPermissions(String name) {
        return CAMERA.equals(name) ? camera : storage;
    }

    public static boolean checkPermissionAllGranted(Activity activity, String name) {
        for (String permission : getPermissions(name)) {
            // Stops at the first permission that is not granted; for CAMERA, both the camera and
            // the storage-write permission must be held.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** A negative code (no answer awaited) is asked with 0: the framework refuses one below 0. */
    public static void requestPermissions(Activity activity, String name, int requestCode) {
        ActivityCompat.requestPermissions(activity, getPermissions(name), Math.max(requestCode, 0));
    }

    /** Tells the user the permission group is needed and offers the app's settings page. */
    public static void openAppDetails(final Activity activity, String groupName) {
        // The message shows groupName exactly as given; the cancel button only closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage("需要访问「" + groupName + "」权限，请到「应用信息 -> 权限」中授予！")
                .setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI picks this app's own details page.
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
