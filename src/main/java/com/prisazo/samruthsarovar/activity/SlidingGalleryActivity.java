/*
 * Shows a set of photos full-screen in a swipeable pager, lets the user mark each photo as a
 * favorite in the local database, and shares the current photo to another app. The adapter reads
 * either a URL list from the intent or, for the album named "favorite", a cursor over all stored
 * favorites. Each page change runs displayMetaInfo, which fills the favorite icon's tags,
 * selectedURL and selectedAlbum; the click listener and share buttons read these back. Sharing
 * reuses a copy saved on external storage, otherwise downloads it with DownloadFile once write
 * permission is held.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.GalleryFavorite;
import com.prisazo.samruthsarovar.utils.MainApplication;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import uk.co.senab.photoview.PhotoView;

public class SlidingGalleryActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private TextView tvImageNumber;
    private DatabaseHelper db;
    private Cursor cursorFavorite;
    private View favouritebtn;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only on results
     * carrying this same code.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;
    public static final String FILE_STORAGE_PATH = "/SchoolApp/Media/ShredIMages";
    /**
     * Index of the page on screen; it starts from the intent's POSITION extra and displayMetaInfo
     * updates it on every page change.
     */
    private int selectedPosition = 0;
    public static String FAVORITEURL = "favoriteurl";
    String albumName = "";
    ArrayList<String> mArrayListimages;
    Cursor cursorAllFavorite;
    /**
     * Flag the pending database update writes; the handler reads it afterwards to pick the icon
     * and message, so it must be set before the thread starts.
     */
    int isFavoriteToStore = 0;

    private ImageView mImgFavorite;
    /**
     * Set by displayMetaInfo for the current page; the share and browser actions read these
     * instead of the view tags.
     */
    String selectedURL = "";
    String selectedAlbum = "";
    /**
     * The app of the share that waits for the storage permission; onRequestPermissionsResult
     * shares to it once the permission is granted.
     */
    String shareAppAwaitingPermission = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sliding_gallery);
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        db = new DatabaseHelper(this);

        if (getIntent().getExtras() != null) {
            albumName = getIntent().getExtras().getString(PhotoAlbumActivity.ALBUMNAME);
            System.out.println("album name in sliding gallery activity...." + albumName);
            // getInt gives 0 when the extra is absent, so the pager then opens on the first photo.
            selectedPosition = getIntent().getExtras().getInt(PhotoAlbumActivity.POSITION);
            mImgFavorite = (ImageView) findViewById(R.id.imgFavorite);
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            tvImageNumber = (TextView) findViewById(R.id.tvImageNo);

            // Case-insensitive match, so "Favorite" also switches the adapter to cursor mode over
            // every stored favorite.
            if (albumName.equalsIgnoreCase("favorite")) {
                cursorAllFavorite = db.selectAllFavourites();
                myViewPagerAdapter = new MyViewPagerAdapter(cursorAllFavorite);

            } else {
                mArrayListimages = getIntent().getStringArrayListExtra(PhotoAlbumActivity.ALBUMIMAGES);

                myViewPagerAdapter = new MyViewPagerAdapter(mArrayListimages);
            }
            viewPager.setAdapter(myViewPagerAdapter);
            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        }
        // Reads the URL, number and album that displayMetaInfo stored as tags, so it always acts
        // on the page currently shown.
        mImgFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                try {

                    final String str_imagename = view.getTag(R.string.Key_ImageName).toString();
                    final String str_imageurl = view.getTag(R.string.Key_ImageURL).toString();
                    final String str_album = view.getTag(R.string.Key_AlbumName).toString();


                    Cursor cursor = db.selectFavourite(str_imageurl);
                    // A photo with an existing row has its flag flipped; a photo never stored is
                    // inserted as a favorite.
                    if (cursor.getCount() >= 1) {

                        cursor.moveToFirst();


                        int is_favorite = cursor.getInt(cursor.getColumnIndex("is_favorite"));
                        // A stored 1 writes 0 (removed from favorites); any other stored value
                        // writes 1 (added).
                        if (is_favorite == 1)
                            isFavoriteToStore = 0;
                        else
                            isFavoriteToStore = 1;

                        new Thread() {
                            // The handler is built while the thread object is constructed, which
                            // happens on the main thread, so handleMessage runs there and may
                            // touch the views.
                            private final Handler handler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {

                                    Long message = Long.valueOf(msg.getData().getLong("message"));
                                    // A result below 1 leaves the icon unchanged and shows no
                                    // message.
                                    if (message >= 1) {
                                        if (isFavoriteToStore == 0) {
                                            Picasso.with(MainApplication.getContext())
                                                    .load(R.drawable.icon_before_favorite)
                                                    .into(mImgFavorite);

                                            Snackbar.make(view, "Photo has been removed from favorites ", Snackbar.LENGTH_SHORT)
                                                    .setAction("Action", null).show();
                                        } else {

                                            Snackbar.make(view, "Photo has been added to favorites ", Snackbar.LENGTH_SHORT)
                                                    .setAction("Action", null).show();
                                            Picasso.with(MainApplication.getContext()).load(R.drawable.icon_after_favorite)
                                                    .into(mImgFavorite);
                                        }
                                    }
                                }
                            };

                            @Override
                            public void run() {
                                // The database write runs on this worker thread; its result
                                // reaches the handler inside a Bundle under the "message" key.
                                long message = db.updateFavoriteInEvents(isFavoriteToStore, str_imageurl);

                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                b.putLong("message", message);
                                msg.setData(b);
                                handler.sendMessage(msg);

                            }
                        }.start();
                        //Update table

                    } else {

                        try {
                            //Insert into the table
                            final GalleryFavorite favouriteItem = new GalleryFavorite(str_imageurl, str_imagename, str_album, 1);

                            new Thread() {
                                private final Handler handler = new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {

                                        Long message = Long.valueOf(msg.getData().getLong("message"));
                                        if (message >= 1) {

                                            Picasso.with(MainApplication.getContext())
                                                    .load(R.drawable.icon_after_favorite).into(mImgFavorite);

                                            Snackbar.make(view, "Photo has been added to favorites ", Snackbar.LENGTH_SHORT)
                                                    .setAction("Action", null).show();
                                        }
                                    }
                                };

                                @Override
                                public void run() {

                                    // Same handoff as the update branch: the insert result travels
                                    // to the main-thread handler, which treats 1 or more as
                                    // success.
                                    long message = db.insertfavourite(favouriteItem);

                                    Message msg = handler.obtainMessage();
                                    Bundle b = new Bundle();
                                    b.putLong("message", message);
                                    msg.setData(b);
                                    handler.sendMessage(msg);

                                }
                            }.start();


                        } catch (Exception e) {
                            e.getStackTrace();

                            System.out.println("message...." + e.getMessage());
                        }

                    }


                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });


        // ViewPager fires onPageSelected only when the page actually changes, so this also fills
        // the counter and icon when the starting position is 0.
        setCurrentItem(selectedPosition);
    }

    //	page change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            displayMetaInfo(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * View pager adapter
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;

        /**
         * Exactly one of these two is set, by whichever constructor was used; it decides where
         * URLs and album names come from.
         */
        ArrayList<String> mAdapterArrayListImages = null;
        Cursor mAdapaterCursorAllFavoriteImages = null;

        public MyViewPagerAdapter(Cursor cursorAllFavorite) {
            mAdapaterCursorAllFavoriteImages = cursorAllFavorite;
        }


        public MyViewPagerAdapter(ArrayList<String> arrayListImages) {
            mAdapterArrayListImages = arrayListImages;

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {


            try {
                layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View view = layoutInflater.inflate(R.layout.image_fullscreen_preview, container, false);

                PhotoView imageViewPreview = (PhotoView) view.findViewById(R.id.image_preview);

                imageViewPreview.setVisibility(View.VISIBLE);
                // The half-size thumbnail is shown first while the full image loads into the
                // zoomable PhotoView.
                Glide.with(SlidingGalleryActivity.this)
                        .load(getImageUrlFromAdapter(position))
                        .thumbnail(.5f)
                        .into(imageViewPreview);


                container.addView(view);

                return view;
            } catch (Exception e) {
                e.getStackTrace();
                System.out.println("message..." + e.getMessage());
                // On any inflation or loading error no page view is added and null is returned.
                return null;
            }
        }

        @Override
        public int getCount() {
            // The URL list wins when present; with neither source set the pager has no pages.
            if (mAdapterArrayListImages != null)
                return mAdapterArrayListImages.size();
            else if (mAdapaterCursorAllFavoriteImages != null)
                return mAdapaterCursorAllFavoriteImages.getCount();
            return 0;
        }

        private String getImageUrlFromAdapter(int position) {
            if (mAdapterArrayListImages != null)
                return mAdapterArrayListImages.get(position);
            else {
                // The shared cursor is repositioned on each call, so its row is only meaningful
                // right after this move.
                mAdapaterCursorAllFavoriteImages.moveToPosition(position);
                return mAdapaterCursorAllFavoriteImages.getString(mAdapaterCursorAllFavoriteImages.getColumnIndex("favourite_url"));
            }
        }

        private String getAlbumName(int position) {
            if (mAdapterArrayListImages != null) {
                // In list mode every page reports the album name passed in the intent.
                return albumName;
            } else {
                mAdapaterCursorAllFavoriteImages.moveToPosition(position);
                return mAdapaterCursorAllFavoriteImages.getString(mAdapaterCursorAllFavoriteImages.getColumnIndex("favourite_albumname"));
            }
        }

        /**
         * Swaps in a new favorites cursor and makes the pager re-read getCount and its pages.
         */
        public void refreshAdapter(Cursor cursorFavorite) {
            mAdapaterCursorAllFavoriteImages = cursorFavorite;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

    private void setCurrentItem(int position) {
        // Animates to the page and then fills in its counter and favorite state.
        viewPager.setCurrentItem(position, true);
        displayMetaInfo(position);
    }

    //	page info like image number and favorite state
    private void displayMetaInfo(int position) {
        selectedPosition = position;
        // These tags carry the page's data to the favorite click listener.
        mImgFavorite.setTag(R.string.Key_ImageURL, myViewPagerAdapter.getImageUrlFromAdapter(position));
        // The image name is the 1-based page number: position 0 is stored as "1".
        mImgFavorite.setTag(R.string.Key_ImageName, String.valueOf(position + 1));
        mImgFavorite.setTag(R.string.Key_AlbumName, myViewPagerAdapter.getAlbumName(position));
        mImgFavorite.setTag(R.string.Key_ImagePosition, position);

        // For position 2 in a 10-photo set the counter reads "3/10".
        tvImageNumber.setText((position + 1) + "/" + myViewPagerAdapter.getCount());
        selectedAlbum = myViewPagerAdapter.getAlbumName(position);
        selectedURL = myViewPagerAdapter.getImageUrlFromAdapter(position);


        // #Check for favorite
        Cursor cursor = db.selectFavourite(selectedURL);
        cursor.moveToFirst();

        // A missing row and a stored flag other than 1 both show the not-favorite icon.
        if (cursor.getCount() >= 1) {

            int is_favorite = cursor.getInt(cursor.getColumnIndex("is_favorite"));
            if (is_favorite == 1)
                Picasso.with(MainApplication.getContext()).load(R.drawable.icon_after_favorite).into(mImgFavorite);
            else
                Picasso.with(MainApplication.getContext()).load(R.drawable.icon_before_favorite).into(mImgFavorite);
        } else
            Picasso.with(MainApplication.getContext()).load(R.drawable.icon_before_favorite).into(mImgFavorite);

    }

    public void OnBackButtonPressed(View v) {
        finish();
    }

    private String getSharedURL() {
        return selectedURL;
    }

    public void OnWhatsappeButtonPressed(View view) {
        if (appInstalledOrNot("com.whatsapp")) {
            shareImage(getSharedURL(), "whatsapp");
        } else
            Toast.makeText(this, "App is not currently installed on your divice", Toast.LENGTH_SHORT).show();
    }

    private void shareImage(String url, String onApp) {


        // The name keeps its leading slash: a URL ending in "/photos/b.jpg" gives "/b.jpg", the
        // same name DownloadFile saves under.
        String fileName = url.substring(url.toString().lastIndexOf("/"));
        File imageFile = new File(Environment.getExternalStorageDirectory() +
                File.separator + getApplicationContext().getResources().getString(R.string.app_name) + "/" + fileName);

        // A saved copy is shared at once; otherwise the photo is downloaded if permission is held,
        // or the target is remembered until the permission result arrives.
        if (imageFile.exists()) {

            Intent i = new Intent(Intent.ACTION_SEND);


            i.setType("image/*");

            switch (onApp) {
                case "whatsapp":
                    i.setPackage("com.whatsapp");
                    break;
                case "facebook":
                    i.setPackage("com.facebook.katana");
                    break;
            }
            i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
            startActivity(Intent.createChooser(i, "Share Image"));


        } else if (checkPermission())
            new DownloadFile(SlidingGalleryActivity.this, onApp).execute(url);
        else
            shareAppAwaitingPermission = onApp;


    }

    /**
     * Downloads one URL into the app-named folder on external storage, then shares it. The result
     * is the saved path, or "Something went wrong" after any exception, which shares nothing.
     */
    private class DownloadFile extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        private Context mContext;
        private String appName = "";
        private String folder;
        private String fileName;
        /**
         * Set only after the whole stream has been written; onPostExecute shares only when it is
         * true.
         */
        private boolean isDownloaded;

        public DownloadFile(Context mContext, String appName) {
            this.mContext = mContext;
            this.appName = appName;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The dialog cannot be dismissed, so it stays up until onPostExecute closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                checkPermission();
                URL url = new URL(f_url[0]);
                // Saving under this slash-prefixed name puts the file at the path shareImage
                // checks, so later shares of the same URL reuse it without downloading.
                String fileName1= f_url[0].substring(f_url[0].toString().lastIndexOf("/"));

                URLConnection connection = url.openConnection();

                connection.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(),
                        8192);

                String timeStamp = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date());
                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length());
                fileName = timeStamp + "_" + fileName;

                folder = Environment.getExternalStorageDirectory() + java.io.File.separator + mContext.getApplicationContext().getResources().getString(R.string.app_name) + "/";
                File directory = new File(folder);
                // Creates the app-named folder and any missing parents on first use.
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                // Output stream
                OutputStream output = new FileOutputStream(folder + fileName1);

                byte data[] = new byte[1024];

                long total = 0;

                // Each chunk of up to 1024 bytes updates the progress: after 512 of 2048 bytes the
                // dialog shows 25.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    Log.d("asa", "Progress: " + (int) ((total * 100) / lenghtOfFile));
                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();


                isDownloaded = true;
                // The full saved path is returned and becomes the file attached in onPostExecute.
                return folder + fileName1;

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
            }

            return "Something went wrong";
        }

        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String fileName) {
            // Runs on the main thread with the saved path or the error text as fileName.
            progressDialog.dismiss();
            Intent i = new Intent(Intent.ACTION_SEND);

            i.setType("image/*");

            switch (appName) {
                case "whatsapp":
                    i.setPackage("com.whatsapp");
                    break;
                case "facebook":
                    i.setPackage("com.facebook.katana");
                    break;
            }
            i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(fileName)));
            // A failed download shares nothing; the toast shows its error text.
            if (isDownloaded)
                startActivity(Intent.createChooser(i, "Share Image"));
            Toast.makeText(getApplicationContext(), fileName, Toast.LENGTH_LONG).show();
        }

    }

    public void OnFaceBookButtonPressed(View view) {
        try {
            // Without the app installed, the login page is opened in a browser with the album name
            // and image URL as extra text.
            if (appInstalledOrNot("com.facebook.katana")) {
                shareImage(getSharedURL(), "facebook");
            } else {
                Intent browserIntent =
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/login/"));
                browserIntent.putExtra(Intent.EXTRA_TEXT, selectedAlbum + "\n" + selectedURL);
                startActivity(browserIntent);
            }
        } catch (Exception e) {
            // Any failure above falls back to opening the login page alone.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/login/")));
        }
    }

    public void OnMoreButtonPressed(View view) {
        shareImage(getSharedURL(), "more");
    }

    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is read as false.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    private boolean checkPermission() {

        // Besides reporting, this asks for the permission when missing; the answer arrives later
        // in onRequestPermissionsResult.
        boolean result = ContextCompat.checkSelfPermission(MainApplication.getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!result)
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so the first result decides; a grant retries the share
        // for the remembered target.
        if (requestCode == REQUEST_WRITE_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            shareImage(getSharedURL(), shareAppAwaitingPermission);
    }
}
