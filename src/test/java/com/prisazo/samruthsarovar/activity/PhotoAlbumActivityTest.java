/*
 * Checks the album list and provides the row-tap and list helpers that GalleryActivityTest reuses.
 * A tap is simulated as a down event and an up event at a row's centre. The test then reads the
 * started intent's album name and photo URLs and fetches one URL to confirm the server serves it.
 * An empty albums table must hide the list and show the blank view.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class PhotoAlbumActivityTest extends ServerTest {

    /** A tap on a row as the screens' RecyclerTouchListener sees it. */
    static void tap(RecyclerView rv, int position) {
        // findViewByPosition finds only rows that are laid out, so the position must already be
        // visible or child is null.
        View child = rv.getLayoutManager().findViewByPosition(position);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows the down 50 ms later at the same point, so it reads as a short tap
        // rather than a long press or a drag.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static RecyclerView albums(PhotoAlbumActivity a) {
        return a.findViewById(R.id.list);
    }

    ActivityController<PhotoAlbumActivity> openAlbums() throws Exception {
        ActivityController<PhotoAlbumActivity> c = Robolectric.buildActivity(PhotoAlbumActivity.class).setup();
        // Gives the album request time to start before callers wait on the adapter.
        idleFor(100);
        return c;
    }

    @Test
    public void albumsAreListedWithTheirPhotosFromThisServer() throws Exception {
        PhotoAlbumActivity a = openAlbums().get();
        idleUntil(() -> albums(a).getAdapter() != null);
        idleFor(100);
        assertEquals(2, albums(a).getAdapter().getItemCount());
        // The second row is Sports Day, so the tap on row 0 below opens Annual Day.
        assertEquals("Sports Day", ((TextView) albums(a).getChildAt(1).findViewById(R.id.tvAlbumName)).getText().toString());

        tap(albums(a), 0);
        Intent next = nextStarted(a);
        assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Annual Day", next.getStringExtra(PhotoAlbumActivity.ALBUMNAME));
        String base = server.baseUrl() + "files/";
        assertEquals(Arrays.asList(base + "album_annual_1.png", base + "album_annual_2.png"),
                next.getStringArrayListExtra(PhotoAlbumActivity.ALBUMIMAGES));
        try (InputStream in = new URL(base + "album_annual_1.png").openStream()) {
            // 0x89 is the first byte of the PNG signature, so the URL returns the image's bytes.
            assertEquals(0x89, in.read());
        }
    }

    @Test
    public void noAlbumsShowsTheBlankView() throws Exception {
        while (server.table("albums").size() > 0) server.table("albums").remove(0);
        PhotoAlbumActivity a = openAlbums().get();
        idleUntil(() -> a.findViewById(R.id.tvblank).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, albums(a).getVisibility());
    }
}
