/*
 * Robolectric tests for the full-screen album viewer's share buttons. open() launches at position
 * 1, the second of two server image URLs. press() clicks a button by index in the last child of
 * the pager's parent. Sharing saves the photo under the School folder of external storage and
 * starts a chooser that wraps the share intent. The tests also cover a missing storage permission,
 * a missing target app and the browser fallback.
 */
package com.prisazo.samruthsarovar.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SlidingGalleryActivityTest extends ServerTest {

    /**
     * Indices of the buttons within the button bar. They follow the child order of the layout, not
     * any id.
     */
    private static final int WHATSAPP = 0, FACEBOOK = 1, MORE = 2;

    private SlidingGalleryActivity open() {
        Intent i = new Intent(app, SlidingGalleryActivity.class);
        i.putExtra(PhotoAlbumActivity.ALBUMNAME, "Sports Day");
        ArrayList<String> urls = new ArrayList<>();
        urls.add(server.baseUrl() + "files/album_sports_1.png");
        urls.add(server.baseUrl() + "files/album_sports_2.png");
        i.putExtra(PhotoAlbumActivity.ALBUMIMAGES, urls);
        i.putExtra(PhotoAlbumActivity.POSITION, 1);
        return Robolectric.buildActivity(SlidingGalleryActivity.class, i).setup().get();
    }

    private static void press(SlidingGalleryActivity s, int button) {
        // The button bar is found as the last child of the pager's parent, so it only works if the
        // bar stays the last child there.
        ViewGroup root = (ViewGroup) s.findViewById(R.id.viewpager).getParent();
        ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(button).performClick();
    }

    @Test
    public void whatsappSharesThePhotoDownloadedOnce() throws Exception {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registers a package under this name with the shadow package manager, so the activity
        // finds the target app installed.
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        SlidingGalleryActivity s = open();
        press(s, WHATSAPP);
        // A one-element array lets the lambda keep the started intent, because a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = nextStarted(s)) != null);
        // The started intent is a chooser, and the actual share intent is its EXTRA_INTENT.
        Intent share = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        File photo = new File(Environment.getExternalStorageDirectory(), "School/album_sports_2.png");
        assertEquals(Uri.fromFile(photo).getPath(), new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).getPath());
        // The saved file is 93 bytes, matching the image the server returns.
        assertEquals(93, photo.length());

        press(s, MORE);
        // The second share has no target package and points at the same file path, which was saved
        // by the first share.
        share = nextStarted(s).getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(share.getPackage());
        assertEquals(photo.getPath(), new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).getPath());
    }

    @Test
    public void aFirstShareWaitsForTheStoragePermission() throws Exception {
        // With storage permission denied, a share can only ask for it. idleFor(1000) shows that
        // nothing else starts in the meantime.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SlidingGalleryActivity s = open();
        press(s, MORE);
        idleFor(1000);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(s).getAction());
        assertNull(nextStarted(s));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Grants the permission and hands the result back with the request code the activity used.
        // The share that was waiting then goes ahead.
        s.onRequestPermissionsResult(shadowOf(s).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = nextStarted(s)) != null);
        Intent share = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        File photo = new File(Environment.getExternalStorageDirectory(), "School/album_sports_2.png");
        assertEquals(photo.getPath(), new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).getPath());
    }

    @Test
    public void missingAppsGetANoticeOrTheBrowserLogin() throws Exception {
        SlidingGalleryActivity s = open();
        press(s, WHATSAPP);
        // With no target app installed, the WHATSAPP button shows a toast and starts nothing.
        assertEquals("App is not currently installed on your divice", lastToast());
        assertNull(nextStarted(s));

        // The FACEBOOK button falls back to a browser view whose extra text is the album name, a
        // newline and the photo URL.
        press(s, FACEBOOK);
        Intent browser = nextStarted(s);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.facebook.com/login/", String.valueOf(browser.getData()));
        assertEquals("Sports Day\n" + server.baseUrl() + "files/album_sports_2.png", browser.getStringExtra(Intent.EXTRA_TEXT));
    }
}
