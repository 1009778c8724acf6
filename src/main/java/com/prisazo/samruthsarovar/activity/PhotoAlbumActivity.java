/*
 * Shows photo albums from the gallery service in a two-column grid and opens GalleryActivity for
 * the tapped album. getAllGalleryDetails requests all albums when online. It builds a
 * PhotoAlbumAdapter from the reply together with the number of stored favourites and the first
 * favourite's URL. onRestart pushes a fresh favourite count and URL into that same adapter. The
 * tap handler treats position 0 as the favourites album whenever the adapter reports at least one
 * favourite.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.prisazo.samruthsarovar.Adapter.PhotoAlbumAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.listener.ClickListener;
import com.prisazo.samruthsarovar.model.Gallery;
import com.prisazo.samruthsarovar.model.GalleryResponse;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.RecyclerTouchListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoAlbumActivity extends AppCompatActivity {

    TextView tvblank;
    /**
     * Set in onCreate and used both by the album load and by onRestart.
     */
    DatabaseHelper db=null;

    /**
     * Photo album single item constants
     */
    public static String FAVORITECOUNT= "favorite_count";
    public static String POSITION= "position";

    RecyclerView recyclerView,toolbar_title;

    private PhotoAlbumAdapter photoAlbumAdapter;
    private GridLayoutManager gridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album);

        recyclerView = findViewById(R.id.list);
        tvblank = findViewById(R.id.tvblank);


        // Two album cells per row.
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // setHasFixedSize lets RecyclerView skip re-measuring itself when adapter contents change,
        // and up to 20 off-screen item views are kept in the cache.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        db = new DatabaseHelper(this);

        /**
         *  Adding Click listener to recyclerView items
         */

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new ClickListener() {
            // A tap before the albums have loaded finds photoAlbumAdapter null; the exception is
            // caught and the tap does nothing.
            @Override public void onClick(View view, final int position) {
                try{

                    // With at least one favourite, position 0 sends the album name and the
                    // favourite count. Any other position, and every position when there are no
                    // favourites, sends the album name and that album's images. For example, with
                    // 3 favourites, a tap at position 2 sends item 2's name and images.
                    if (photoAlbumAdapter.getFavoriteItems() >= 1) {

                        if (position == 0) {
                            // the first album holds the favourites
                            Intent intent = new Intent(PhotoAlbumActivity.this, GalleryActivity.class);
                            intent.putExtra(ALBUMNAME, photoAlbumAdapter.getAlbumName(position));
                            intent.putExtra(FAVORITECOUNT, photoAlbumAdapter.getFavoriteItems());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(PhotoAlbumActivity.this, GalleryActivity.class);
                            intent.putExtra(ALBUMNAME, photoAlbumAdapter.getAlbumName(position));
                            intent.putExtra(ALBUMIMAGES, photoAlbumAdapter.getAlbumImages(position));

                            startActivity(intent);
                        }
                    } else {

                        Intent intent = new Intent(PhotoAlbumActivity.this, GalleryActivity.class);

                        intent.putExtra(ALBUMNAME, photoAlbumAdapter.getAlbumName(position));
                        intent.putExtra(ALBUMIMAGES, photoAlbumAdapter.getAlbumImages(position));

                        startActivity(intent);
                    }

                }
                catch (Exception e)
                {
                    e.getMessage();
                }


            }

            // Long presses are ignored.
            @Override public void onLongClick(View view, int position) {
                // TODO Handle item long click
            }
        }));



                // The load starts only after the touch listener is attached.
                getAllGalleryDetails();


    }

    /**
     * Extra keys for the album name and images sent to GalleryActivity; as static fields they can
     * be used by the click handler in onCreate even though they are declared further down.
     */
    public static String ALBUMNAME= "album_name";
    public static String ALBUMIMAGES= "album_images";
    private void getAllGalleryDetails()
    {

        // Offline, no request is made and the grid stays empty.
        if(NetworkUtil.isNetworkAvailable(this))
        {
            // Uses the getClientGallery client, not the getClient one used by the message screens.
            ApiInterface apiInterface = ApiClient.getClientGallery().create(ApiInterface.class);
            Call<GalleryResponse> galleryResponseCall = apiInterface.getAllAlbum();
            galleryResponseCall.enqueue(new Callback<GalleryResponse>() {
                @Override
                public void onResponse(Call<GalleryResponse> call, Response<GalleryResponse> response) {


                    try {
                        // The grid is shown only when the reply has a non-empty gallery whose
                        // first entry has an image id; a null body throws and the catch prints the
                        // message.
                        if(response!=null&&response.body().getGallery()!=null&&response.body().getGallery().size()>=1&&response.body().getGallery().get(0).getImageID()!=null)
                        {
                            tvblank.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            String temp = "";
                            // Only the first favourite row's favourite_url is read, while the
                            // adapter gets the full count; for example, 3 stored favourites pass 3
                            // and that first row's URL.
                            Cursor cursor = db.selectAllFavourites();
                            if (cursor.getCount() >= 1) {
                                cursor.moveToFirst();
                                temp = cursor.getString(cursor.getColumnIndex("favourite_url"));

                            }

                            photoAlbumAdapter = new PhotoAlbumAdapter(PhotoAlbumActivity.this, response.body().getGallery(), cursor.getCount(), temp);
                            cursor.close();

                            recyclerView.setAdapter(photoAlbumAdapter);



                        }
                        else
                        {
                            // A reply without usable albums shows the blank text and hides the
                            // grid.
                            tvblank.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        System.out.println("error in hashmap " + e.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<GalleryResponse> call, Throwable t) {
                    // A failure is only logged; the grid keeps its current state.
                    Log.e("ContentValues", t.toString());
                }
            });

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("On restart method...");
        String temp = "";
        Cursor cursor = db.selectAllFavourites();
        if (cursor.getCount() >= 1) {
            cursor.moveToFirst();
            temp = cursor.getString(cursor.getColumnIndex("favourite_url"));

        }
        // the adapter only exists once the albums have been loaded
        if (photoAlbumAdapter != null) {
            photoAlbumAdapter.setRefreshedFavoriteItemCount(cursor.getCount(), temp);
            photoAlbumAdapter.notifyDataSetChanged();
        }
    }


    public void OnBackButtonPressed(View view) {
        finish();
    }
}
