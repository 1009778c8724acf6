// Stand-in for nguyenhoanglam's ImagePicker: start() opens ImagePickerActivity for request code 100.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    public static final int REQUEST_CODE = 100;
    public static final String EXTRA_IMAGES = "ImagePickerImages";

    private final Activity activity;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker with(Activity activity) {
        return new ImagePicker(activity);
    }

    /**
     * Each option setter ignores its argument and returns this, so camera-only, multiple mode, max
     * size and colours have no effect, unlike the library.
     */
    public ImagePicker setToolbarColor(String color) { return this; }

    public ImagePicker setStatusBarColor(String color) { return this; }

    public ImagePicker setToolbarTextColor(String color) { return this; }

    public ImagePicker setToolbarIconColor(String color) { return this; }

    public ImagePicker setProgressBarColor(String color) { return this; }

    public ImagePicker setBackgroundColor(String color) { return this; }

    public ImagePicker setCameraOnly(boolean cameraOnly) { return this; }

    public ImagePicker setMultipleMode(boolean multipleMode) { return this; }

    public ImagePicker setFolderMode(boolean folderMode) { return this; }

    public ImagePicker setShowCamera(boolean showCamera) { return this; }

    public ImagePicker setFolderTitle(String title) { return this; }

    public ImagePicker setImageTitle(String title) { return this; }

    public ImagePicker setDoneTitle(String title) { return this; }

    public ImagePicker setLimitMessage(String message) { return this; }

    public ImagePicker setMaxSize(int maxSize) { return this; }

    public ImagePicker setSavePath(String path) { return this; }

    public ImagePicker setKeepScreenOn(boolean keepScreenOn) { return this; }

    public void start() {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), REQUEST_CODE);
    }
}
