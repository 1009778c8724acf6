/*
 * Uploads one or more local files as a single multipart POST in the background and returns the
 * response body split on the "images:" marker. The constructor used decides the source: a single
 * Uri, an array of URI strings, or a list built from two lists. The delegate receives the split
 * array on the UI thread, or null when the body is empty or any step throws.
 */
package com.prisazo.samruthsarovar.asynctask;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;

public class UploadImageAsyncTask extends AsyncTask<String, Void, String[]> {
    public AsyncResponseUploadImage delegate = null;
    public LinkedHashMap<Integer, JSONArray> serverResponseImages = null;
    private HashMap<Integer, ArrayList<String>> hashMapImages = null;
    private Exception exception;
    private Uri fileuri;
    private ArrayList<String> arrayListDocuments = new ArrayList<>();
    private String images[];


    public UploadImageAsyncTask(Uri path, AsyncResponseUploadImage delegate) {
        fileuri = path;
        this.delegate = delegate;
    }

    /**
     * Entries of the caller's documents are appended to a copy of the list passed in, so the
     * caller's own list keeps only its images.
     */
    public UploadImageAsyncTask(ArrayList<String> di, ArrayList<String> documents, AsyncResponseUploadImage delegate) {
        arrayListDocuments = new ArrayList<>(di);
        arrayListDocuments.size();
        if (documents.size() > 0) {
            for (int i = 0; i < documents.size(); i++) {
                arrayListDocuments.add(documents.get(i).toString());
            }
        }

        this.delegate = delegate;
    }

    public UploadImageAsyncTask(String[] di, AsyncResponseUploadImage delegate) {
        this.images = di;
        this.delegate = delegate;
    }

    public interface AsyncResponseUploadImage {
        void AsyncTaskUploadImageFinish(String[] output);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String[] doInBackground(String... params) {
        try {
            String url = params[0];
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(url);
            MultipartEntity mpEntity = new MultipartEntity();
            // A single Uri takes precedence. Otherwise the images array is used when the String[]
            // constructor gave one, and the list is used in every other case.
            if (fileuri != null) {
                try {
                    // The file is read from the Uri path, and each file part named "images" is
                    // followed by a "name" text part.
                    mpEntity.addPart("images", new FileBody(new File(fileuri.getPath())));
                    mpEntity.addPart("name", new StringBody("xxxx"));
                    httppost.setEntity(mpEntity);
                } catch (Exception e) {
                    e.getStackTrace();
                }
            } else {
                if (images != null) {
                    for (int i = 0; i < images.length; i++) {
                        Uri uriFile = Uri.parse(images[i]);
                        mpEntity.addPart("images", new FileBody(new File(uriFile.getPath())));
                        mpEntity.addPart("name", new StringBody("sdfsf"));
                        // Setting the same entity on each pass has no extra effect. An empty array
                        // or list leaves the request with no entity.
                        httppost.setEntity(mpEntity);
                    }
                } else {
                    for (int i = 0; i < arrayListDocuments.size(); i++) {
                        Uri uriFile = Uri.parse(arrayListDocuments.get(i));
                        mpEntity.addPart("images", new FileBody(new File(uriFile.getPath())));
                        mpEntity.addPart("name", new StringBody("xxxx"));
                        httppost.setEntity(mpEntity);
                    }
                }
            }
            // The URL is the first execute argument and is requested synchronously on the
            // background thread.
            HttpResponse response = httpclient.execute(httppost);
            String responseString = EntityUtils.toString(response.getEntity());
            if (responseString != null && !responseString.equals("")) {
                // For example, the body "ok images:a.jpg" yields ["ok ", "a.jpg"]. A body without
                // the marker yields a one-element array holding the whole text.
                return responseString.split("images:");
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing URL argument, produces null, so the delegate has to
            // accept a null array.
            return null;
        }
    }

    /**
     * After completing background task
     */
    @Override
    protected void onPostExecute(String[] output) {
        // Passes the result through unchanged, null included.
        delegate.AsyncTaskUploadImageFinish(output);
    }
}
