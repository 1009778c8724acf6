/*
 * Drives the photo grid and the sliding photo view. Album intents are built with the same extras
 * the album list passes, a tap is simulated on a grid row, and the started intent is used to build
 * the sliding screen. The second test keeps the album list open across a stop and restart. After
 * that it must show a Favorite album holding only the photo marked as a favourite. Unmarking that
 * photo must make the favourites grid finish when it is brought back.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import static com.prisazo.samruthsarovar.activity.PhotoAlbumActivityTest.albums;
import static com.prisazo.samruthsarovar.activity.PhotoAlbumActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GalleryActivityTest extends ServerTest {

    private ActivityController<GalleryActivity> grid(Intent fromAlbums) throws Exception {
        // Builds and starts the grid, then idles for 100 ms so queued work can run before callers
        // inspect it.
        ActivityController<GalleryActivity> c = Robolectric.buildActivity(GalleryActivity.class, fromAlbums).setup();
        idleFor(100);
        return c;
    }

    private static RecyclerView photos(GalleryActivity g) {
        return g.findViewById(R.id.recycler_view);
    }

    private SlidingGalleryActivity slide(GalleryActivity g, int position) throws Exception {
        // Taps a grid row, checks that the started intent targets the sliding screen, and builds
        // that screen from the same intent so it gets the extras the grid passed.
        tap(photos(g), position);
        Intent next = nextStarted(g);
        assertEquals(SlidingGalleryActivity.class.getName(), next.getComponent().getClassName());
        SlidingGalleryActivity s = Robolectric.buildActivity(SlidingGalleryActivity.class, next).setup().get();
        idleFor(50);
        return s;
    }

    private Intent album(String name, String... photos) {
        Intent i = new Intent(app, GalleryActivity.class);
        i.putExtra(PhotoAlbumActivity.ALBUMNAME, name);
        ArrayList<String> urls = new ArrayList<>();
        // Photos are absolute URLs under the test server's files path, the same form the album
        // list is checked to pass in PhotoAlbumActivityTest.
        for (String p : photos) urls.add(server.baseUrl() + "files/" + p);
        i.putExtra(PhotoAlbumActivity.ALBUMIMAGES, urls);
        return i;
    }

    private void toggleFavourite(SlidingGalleryActivity s, String message) throws Exception {
        // Clicks the favourite icon, waits for a snackbar to exist, then compares its text; both
        // expected messages end with a trailing space.
        s.findViewById(R.id.imgFavorite).performClick();
        idleUntil(() -> s.findViewById(R.id.snackbar_text) != null);
        assertEquals(message, text(s, R.id.snackbar_text));
    }

    @Test
    public void aTappedPhotoOpensTheSlidingViewThere() throws Exception {
        GalleryActivity g = grid(album("Sports Day", "album_sports_1.png", "album_sports_2.png")).get();
        assertEquals(2, photos(g).getAdapter().getItemCount());
        SlidingGalleryActivity s = slide(g, 0);
        // Position 0 shows as 1/2, so the counter is one-based over the album's photo count.
        assertEquals("1/2", text(s, R.id.tvImageNo));
        ((ViewPager) s.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Paging the ViewPager to item 1 must update the counter to 2/2 with no idling in between.
        assertEquals("2/2", text(s, R.id.tvImageNo));
    }

    @Test
    public void theFavoriteAlbumHoldsExactlyTheFavouritePhotos() throws Exception {
        // The album list is opened first and kept, so it can later be cycled through its lifecycle
        // and checked again.
        ActivityController<PhotoAlbumActivity> albumsScreen = Robolectric.buildActivity(PhotoAlbumActivity.class).setup();
        PhotoAlbumActivity a = albumsScreen.get();
        idleUntil(() -> albums(a).getAdapter() != null);
        GalleryActivity g = grid(album("Annual Day", "album_annual_1.png", "album_annual_2.png")).get();
        // Marks the second photo, album_annual_2.png, as a favourite.
        toggleFavourite(slide(g, 1), "Photo has been added to favorites ");

        // This pause, stop, restart and resume pass is expected to refresh the list: two server
        // albums plus a Favorite album shown first make three.
        albumsScreen.pause().stop().restart().resume();
        idleFor(100);
        assertEquals(3, albums(a).getAdapter().getItemCount());
        assertEquals("Favorite", text(a, R.id.tvAlbumName));
        tap(albums(a), 0);
        ActivityController<GalleryActivity> favorites = grid(nextStarted(a));
        assertEquals(1, photos(favorites.get()).getAdapter().getItemCount());
        SlidingGalleryActivity s = slide(favorites.get(), 0);
        assertEquals("1/1", text(s, R.id.tvImageNo));
        // The favourite icon carries the photo's URL as a tag under Key_ImageURL, which identifies
        // the photo that was marked.
        assertEquals(server.baseUrl() + "files/album_annual_2.png", s.findViewById(R.id.imgFavorite).getTag(R.string.Key_ImageURL));

        toggleFavourite(s, "Photo has been removed from favorites ");
        // With its only photo unmarked, the favourites grid is expected to finish when it resumes.
        favorites.pause().stop().restart().resume();
        assertTrue(favorites.get().isFinishing());
    }
}
