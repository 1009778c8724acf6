/*
 * Downloads a URL in the background into a named file inside a fixed folder on external storage
 * and reports the outcome to a delegate on the UI thread. A file that already exists and is not
 * empty is not fetched again. The result is the literal string "success" or "null", and it is
 * passed together with the file name to AsyncResponse. When external storage is not mounted, the
 * task reports "success" without writing anything.
 */
package com.prisazo.samruthsarovar.asynctask;

import android.os.AsyncTask;
import android.os.Environment;
import android.widget.ProgressBar;

import com.prisazo.samruthsarovar.activity.DashboardActivity;
import com.prisazo.samruthsarovar.utils.MainApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Background Async Task to download file
 */
public class DownloadFileAsync extends AsyncTask<String, Integer, String> {

    /**
     * This path is appended to the external storage root to form the download folder.
     */
    public static final String FILE_STORAGE_PATH = "/SaiAngles/Media/AssignmentDocuments";
    /**
     * Read buffer of 1 MiB, filled repeatedly from the connection stream.
     */
    private static final int MEGABYTE = 1024 * 1024;
    private static final int REQUEST_WRITE_STORAGE = 112;

    String fileName = "";
    ProgressBar progressBar;
    public AsyncResponse delegate = null;

    public DownloadFileAsync(DownloadFileAsync.AsyncResponse delegate) {
        this.delegate = delegate;

    }

    /** * Before starting background thread * */
    @Override
    protected void onPreExecute() {
        progressBar = new ProgressBar(MainApplication.getContext());
        progressBar.setMax(10);
        progressBar.setProgress(0);
        super.onPreExecute();
    }

    /** * Updating the progress bar * */
    @Override
    protected void onProgressUpdate(Integer... progress) {
        // setting progress percentage
        progressBar.setProgress(progress[0]);
    }
    @Override
    protected String doInBackground(String... f_url) {
        DashboardActivity.checkPermission();
        // Expects the URL first and the file name second; fewer than two arguments throws before
        // any work starts.
        String url = f_url[0];
        fileName = f_url[1];
        Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        if (isSDPresent == true) {
            String sdspath = Environment.getExternalStorageDirectory().getAbsolutePath().toString();
            File file = new File(sdspath + FILE_STORAGE_PATH);

            if (!file.exists()) {
                file.mkdirs();
            }
            final File outputFile = new File(file, fileName);
            // The canonical-path check rejects names that resolve outside the folder. For example,
            // "../a.pdf" resolves to .../Media/a.pdf, which lacks the folder prefix, so the task
            // returns "null".
            if (!isInsideFolder(file, outputFile)) {
                return "null";
            }

            // download only when the file is missing or empty; a failed download removes its
            // partial file, so the next request fetches it again
            if (!outputFile.exists() || outputFile.length() <= 0) {
                try {
                    // Creates the empty file first. If creation fails, nothing is downloaded and
                    // the task reports "null".
                    outputFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return "null";
                }
                try {
                    URL url_conn = new URL(url);
                    HttpURLConnection urlConnection = (HttpURLConnection) url_conn.openConnection();
                    urlConnection.connect();
                    // input stream to read file
                    InputStream inputStream = urlConnection.getInputStream();
                    // Output stream to write file
                    FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                    urlConnection.getContentLength();
                    byte[] buffer = new byte[MEGABYTE];
                    int bufferLength = 0;

                    // read from server into buffer
                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        // write output
                        fileOutputStream.write(buffer, 0, bufferLength);
                    }
                    // close streams
                    fileOutputStream.close();
                } catch (final FileNotFoundException e) {
                    e.printStackTrace();
                    // The partial file is removed on each failure so the existence-and-length
                    // check above triggers a new download next time.
                    outputFile.delete();
                    return "null";
                } catch (final MalformedURLException e) {
                    e.printStackTrace();
                    outputFile.delete();
                    return "null";
                } catch (final IOException e) {
                    e.printStackTrace();
                    outputFile.delete();
                    return "null";
                }
                return "success";
            } else {
                // An existing non-empty file counts as success without any network access.
                return "success";
            }
        } else {
            return "success";
        }
    }

    private static boolean isInsideFolder(File folder, File child) {
        try {
            // The trailing separator keeps a sibling such as "AssignmentDocumentsX" from passing
            // the prefix test.
            String base = folder.getCanonicalPath() + File.separator;
            return child.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    public interface AsyncResponse {
        void AsyncTaskAddEventFinish(String output, String Filename);
    }


    /** * After completing background task **/
    @Override
    protected void onPostExecute(String output) {
        // fileName was set in doInBackground, so the delegate receives the name that was
        // requested.
        delegate.AsyncTaskAddEventFinish(output, fileName);
    }
}
