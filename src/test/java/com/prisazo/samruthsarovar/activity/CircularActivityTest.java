/*
 * Covers the student circular list. open() logs in as student 1001 of 5 A and starts the screen
 * with the class and student extras. The first test lists two circulars, checks the cached JSON in
 * the local database, downloads an attachment to external storage and opens it on a second tap.
 * The second test checks that the image viewer asks for read permission and is recreated once it
 * is granted. The third test checks offline behaviour before and after a cache exists.
 */
package com.prisazo.samruthsarovar.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.asynctask.DownloadFileAsync;
import com.prisazo.samruthsarovar.database.DatabaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CircularActivityTest extends ServerTest {

    private CircularActivity open() {
        loginPrefsAsStudent("1001", "5", "A");
        Intent i = new Intent(app, CircularActivity.class);
        i.putExtra("standard", "5");
        i.putExtra("division", "A");
        i.putExtra("categoryname", "Circular");
        i.putExtra("studentid", "1001");
        return Robolectric.buildActivity(CircularActivity.class, i).setup().get();
    }

    private static RecyclerView list(CircularActivity a) {
        return a.findViewById(R.id.recycler_view);
    }

    @Test
    public void classCircularsAreListedAndTheAttachmentDownloadsThenOpens() throws Exception {
        // The attachment is saved under external storage, which must be reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CircularActivity a = open();
        idleUntil(() -> list(a).getAdapter() != null);
        assertEquals(2, list(a).getAdapter().getItemCount());
        // Lets the first row bind before its text views are read.
        idleFor(100);
        assertEquals("Sports Day", text(a, R.id.tv_assignmentName));
        assertEquals("12-06-2026", text(a, R.id.tv_assignmentDueDate));
        assertEquals("Sports day is on Friday. Students come in house colours.", text(a, R.id.tvAssignmentDetails));
        // The cached row for student 1001 holds the class's circulars and not one meant for
        // another class.
        Cursor c = new DatabaseHelper(app).selectCircular("1001");
        c.moveToFirst();
        String cached = c.getString(c.getColumnIndex("circularlist"));
        assertTrue(cached.contains("Parents Meeting") && !cached.contains("Lab Timings"));

        // Expanding the first circular shows its document view, and the first child of that view
        // is the attachment.
        a.findViewById(R.id.expand_button).performClick();
        ((ViewGroup) a.findViewById(R.id.linearLayoutDocument)).getChildAt(0).performClick();
        File file = new File(Environment.getExternalStorageDirectory(), DownloadFileAsync.FILE_STORAGE_PATH + "/circular_sports_day.png");
        // The file is written in the background, so the test waits until it has bytes.
        idleUntil(() -> file.length() > 0);
        idleFor(100);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvClickToOpen).getVisibility());
        ((ViewGroup) a.findViewById(R.id.linearLayoutDocument)).getChildAt(0).performClick();
        Intent next = nextStarted(a);
        assertEquals(ImageViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(file.toString(), next.getStringExtra("IMAGEURL"));
    }

    @Test
    public void theAttachedImageOpensAgainOnceReadingIsAllowed() throws Exception {
        // Denying the permission first makes the viewer request it on start.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent i = new Intent(app, ImageViewActivity.class).putExtra("IMAGEURL", "/sdcard/circular_sports_day.png");
        ActivityController<ImageViewActivity> c = Robolectric.buildActivity(ImageViewActivity.class, i).setup();
        ImageViewActivity first = c.get();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(first).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Passes the request code of the recorded request, so the activity accepts this result as
        // the answer to its own request.
        first.onRequestPermissionsResult(shadowOf(first).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs the work posted by the result, which replaces the activity.
        shadowOf(Looper.getMainLooper()).idle();
        // The controller now holds a new instance, and the check below shows that this instance
        // did not ask again.
        assertNotSame(first, c.get());
        assertNull(shadowOf(c.get()).getLastRequestedPermission());
        WebView page = c.get().findViewById(R.id.imageView);
        // The viewer shows the image by loading HTML that refers to the file URL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("file:///sdcard/circular_sports_day.png"));
    }

    @Test
    public void offlineShowsTheCachedCircularsOrNoResults() throws Exception {
        // With no network and nothing cached yet, only the blank text shows.
        setOnline(false);
        CircularActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvblank).getVisibility());
        assertEquals("No Results available.", text(a, R.id.tvblank));

        setOnline(true);
        // The online open stores the list, so the offline open after it fills the list from the
        // cache.
        CircularActivity b = open();
        idleUntil(() -> list(b).getAdapter() != null);
        setOnline(false);
        CircularActivity c = open();
        assertEquals(2, list(c).getAdapter().getItemCount());
    }
}
