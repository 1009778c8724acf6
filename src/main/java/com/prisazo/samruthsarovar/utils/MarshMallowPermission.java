/*
 * Pairs each of three permissions with a check and a request. The check reads the activity's
 * current grant, and the request asks the system under a fixed request code.
 */
package com.prisazo.samruthsarovar.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime checks and requests for the camera and storage permissions of one activity.
 */
public class MarshMallowPermission {

    /**
     * These codes come back in the activity's onRequestPermissionsResult, which can tell the three
     * requests apart only by them, so each must stay distinct.
     */
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 1;
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
    public static final int READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 3;

    private final Activity activity;

    public MarshMallowPermission(Activity activity) {
        this.activity = activity;
    }

    /**
     * True only when the permission is granted now. A denied permission and one never asked for
     * both give false.
     */
    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForCamera() {
        return granted(Manifest.permission.CAMERA);
    }

    public boolean checkPermissionForExternalStorage() {
        return granted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean checkPermissionForReadExternalStorage() {
        return granted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The request returns at once and the user's answer arrives later in the activity's result
     * callback, so callers must wait for that callback instead of acting right after this call.
     */
    public void requestPermissionForCamera() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
    }

    public void requestPermissionForExternalStorage() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
    }

    public void requestPermissionForReadExternalStorage() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
    }
}
