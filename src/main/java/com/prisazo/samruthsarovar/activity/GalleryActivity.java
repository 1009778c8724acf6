/*
 * Shows a three-column grid of album images. They come from the favourites table when the album
 * name is "favorite", and otherwise from an image list passed in the launching intent. Tapping a
 * cell opens SlidingGalleryActivity at that position with the same album name. The static Handler
 * h lets other code close this screen by sending a message with what 0. On returning to the screen
 * the favourites are read again, so removals made elsewhere show up, and the screen closes once
 * none are left.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.prisazo.samruthsarovar.Adapter.GalleryAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.listener.ClickListener;
import com.prisazo.samruthsarovar.model.Image;
import com.prisazo.samruthsarovar.utils.RecyclerTouchListener;

import java.util.ArrayList;

public class GalleryActivity extends AppCompatActivity {

    private String TAG = GalleryActivity.class.getSimpleName();

    private static final String endpoint = "https://api.androidhive.info/json/glide.json";
    public static ArrayList<Image> images;
    private ProgressDialog pDialog;
    private GalleryAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * Static and replaced on each onCreate, so a message reaches the most recently created
     * instance.
     */
    public static Handler h;
    /**
     * The literal text "null" keeps the equalsIgnoreCase calls below from throwing when the intent
     * has no extras, and it never matches "favorite".
     */
    String title="null";
    Cursor cursorAllFavorite = null;
    ArrayList<String> mArrayListimages;

    private DatabaseHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        try {
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

            // The shared manager is set up before any query, and db is a separate helper used for
            // selectAllFavourites.
            DatabaseManager.initializeInstance(new DatabaseHelper(GalleryActivity.this));
            db = new DatabaseHelper(GalleryActivity.this);

            Toolbar toolbar  = (Toolbar)findViewById(R.id.toolbar);
            TextView toolbar_title = (TextView)toolbar.findViewById(R.id.toolbar_title);
            View toolbar_editTextSearch = toolbar.findViewById(R.id.toolbar_serach);
            toolbar_editTextSearch.setVisibility(View.GONE);
            toolbar_title.setText("Gallery");

            if (getIntent().getExtras() != null) {
                title = getIntent().getExtras().getString(PhotoAlbumActivity.ALBUMNAME);
                // Only one of the two sources is loaded: either the favourites cursor or the
                // intent's list.
                if(title.equalsIgnoreCase("favorite")){
                    cursorAllFavorite = db.selectAllFavourites();
                }else{
                    mArrayListimages = getIntent().getStringArrayListExtra(PhotoAlbumActivity.ALBUMIMAGES);
                }
                toolbar_title.setText(title);
            }

            // A favourite album whose query returns no rows falls through to the list constructor,
            // with mArrayListimages not set by the favourite branch.
            if(title.equalsIgnoreCase("favorite") && cursorAllFavorite.getCount()>=1){
                mAdapter = new GalleryAdapter(GalleryActivity.this, cursorAllFavorite);
            }else {
                mAdapter = new GalleryAdapter(GalleryActivity.this, mArrayListimages);
            }

            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);

        // Created here on the main thread, so handleMessage runs on the main thread whichever
        // thread sends to it.
        h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    GalleryActivity.this.finish();
                }
            }
        };

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Favourites pass only the name and position. Other albums also pass their list so
                // the next screen receives the same images.
                if(title.equalsIgnoreCase("favorite")) {
                    Intent intent = new Intent(GalleryActivity.this, SlidingGalleryActivity.class);
                    intent.putExtra(PhotoAlbumActivity.ALBUMNAME, title);
                    intent.putExtra(PhotoAlbumActivity.POSITION, position);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(GalleryActivity.this, SlidingGalleryActivity.class);
                    intent.putExtra(PhotoAlbumActivity.ALBUMNAME, title);
                    intent.putExtra(PhotoAlbumActivity.ALBUMIMAGES, mArrayListimages);
                    intent.putExtra(PhotoAlbumActivity.POSITION, position);
                    startActivity(intent);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        } catch (Exception e) {
            e.getMessage();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("On restart method...");
        // Runs when the user comes back, for example from the sliding gallery. The cursor is
        // queried again; an empty result closes the screen, and otherwise the adapter takes the
        // new cursor and redraws.
        if(title.equalsIgnoreCase("favorite")) {
            cursorAllFavorite = db.selectAllFavourites();
            if(cursorAllFavorite.getCount()==0){
                GalleryActivity.this.finish();
            }else {
                mAdapter.refreshFavoriteItem(cursorAllFavorite);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Public with a single View parameter, the shape an android:onClick attribute in a layout
     * requires.
     */
    public void OnBackButtonPressed(View v) {
        this.finish();
    }

}
