/*
 * Displays a local image file, whose path arrives in the intent extra "IMAGEURL", inside a
 * zoomable WebView rather than the ImageView. onCreate builds a small HTML page with an img tag
 * pointing at the file and loads it. When read-storage permission is missing it asks for it and
 * loads the page anyway. A grant makes onRequestPermissionsResult recreate the screen, which runs
 * onCreate again with the permission now held.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.utils.MarshMallowPermission;

public class ImageViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        Toolbar toolbar  = (Toolbar)findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView)toolbar.findViewById(R.id.toolbar_title);
        EditText toolbar_editTextSearch = (EditText)toolbar.findViewById(R.id.toolbar_editTextSearch);
        toolbar_editTextSearch.setVisibility(View.GONE);
        toolbar_title.setText("Attached file");
        getIntent();
        String ImageUrl = "";
        if (getIntent().getExtras() != null) {
            ImageUrl = getIntent().getExtras().getString("IMAGEURL");
            System.out.println("Imageurl....."+ImageUrl);
        }
        ImageView imageView = (ImageView) findViewById(R.id.image);
        // The plain ImageView stays hidden, and the WebView shows the image instead so built-in
        // zoom controls are available.
        imageView.setVisibility(View.GONE);
        MarshMallowPermission marshmallowPermission = new MarshMallowPermission(this);
        if (marshmallowPermission.checkPermissionForReadExternalStorage()) {
            WebView webView = (WebView) findViewById(R.id.imageView);
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setBuiltInZoomControls(true);
            String fileUrl = "file://"+ImageUrl;
            String imageHtml = "<html><head></head><body><img src=\"" + fileUrl + "\" height=auto width=\"" + 300 + "\" text-align=center ></body></html>";
            webView.loadDataWithBaseURL("",imageHtml, "text/html", "utf-8", "");
        }else {
            // The request does not block. The page below loads at once, before the user answers
            // the permission prompt. A grant opens the screen again in onRequestPermissionsResult.
            marshmallowPermission.requestPermissionForReadExternalStorage();
            WebView webView = (WebView) findViewById(R.id.imageView);
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setBuiltInZoomControls(true);
            String fileUrl = "file://"+ImageUrl;
            String imageHtml = "<html><head></head><body><img src=\"" + fileUrl + "\" height=auto width=\"" + 300 + "\" text-align=center ></body></html>";
            webView.loadDataWithBaseURL("",imageHtml, "text/html", "utf-8", "");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry of grantResults is checked. recreate runs onCreate again, where the
        // permission check now passes and the page is built anew; a denial changes nothing.
        if (requestCode == MarshMallowPermission.READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            recreate();
    }

    /**
     * Public with a View parameter so a layout's android:onClick can call it, and it only closes
     * the screen.
     */
    public void OnBackButtonPressed(View v) {
        this.finish();
    }
}
