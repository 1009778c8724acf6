/*
 * Shows the circulars for the logged-in student's class. Online, it fetches circulars by standard
 * and division, caches the list as JSON under the student UID, and binds a CircularAdapter.
 * Offline, it reads that cached JSON back into the same adapter. An empty list, an exception while
 * handling the response, or a failed request hides the list and shows the blank text.
 */
package com.prisazo.samruthsarovar.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.prisazo.samruthsarovar.Adapter.CircularAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.Circular;
import com.prisazo.samruthsarovar.model.CircularPost;
import com.prisazo.samruthsarovar.model.CircularResponse;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pkmmte.view.CircularImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CircularActivity extends AppCompatActivity {

    private TextView toolBarHeading;

    private String menuItem;
    private String standardName;
    /**
     * The UID keys the cached circular row, while the request itself is keyed by standard and
     * division.
     */
    private String studentUID;
    private String divisionName;

    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName;

    DatabaseHelper databaseHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circular);
        // A local variable that the callback below captures. It is never reassigned, so the
        // anonymous class can use it.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.findViewById(R.id.toolbar_serach).setVisibility(View.GONE);
        toolBarHeading = (TextView) toolbar.findViewById(R.id.toolbar_title);

        // Initialize database
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        // setting the database and toolbar items
        this.databaseHelper = new DatabaseHelper(this);
        // Declared final so the asynchronous callbacks can toggle it.
        final TextView tvblank = (TextView) findViewById(R.id.tvblank);

        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);

        ProfileActivity.setToolBarSiblingProfile(CircularActivity.this,toolbarProfile, toolbarStudentPhotoName);  //code for showing the sibling profile and sibling information


        // The class and UID come from stored preferences, but they are read only when some extras
        // were passed. The "categoryname" extra falls back to the string "null".
        if (getIntent().getExtras() != null) {
            menuItem = getIntent().getExtras().getString("categoryname", "null");
            standardName = PrefUtils.getString("student_Standard", "Null");
            studentUID = PrefUtils.getString("STUDENTUID", "Null");
            divisionName = PrefUtils.getString("student_Division", "Null");

            toolBarHeading.setText("Circular");
        }

        try {
            final Gson gson = new Gson();

            if (NetworkUtil.isNetworkAvailable(this)){


                ApiInterface apiService =
                        ApiClient.getClient().create(ApiInterface.class);
                // enqueue runs the request in the background. onResponse or onFailure runs later.
                Call<CircularResponse> call = apiService.getCircular(new CircularPost(standardName, divisionName));
                call.enqueue(new Callback<CircularResponse>() {
                    @Override
                    public void onResponse(Call<CircularResponse> call, final Response<CircularResponse> response) {
                        try {
                            if (response != null) {
                                // An empty server list leaves the cache untouched, so an older
                                // cached list still appears on the next offline visit.
                                if (response.body().getCircular().size() >= 1) {
                                    // One lookup by UID decides insert versus update. Both calls
                                    // also store standard and division next to the JSON list.
                                    Cursor cursor = databaseHelper.selectCircular(studentUID);
                                    /**
                                     * If Count is less than 1 then insert else update
                                     */
                                    if (cursor.getCount() < 1) {
                                        databaseHelper.insertCircularDetails(gson.toJson(response.body().getCircular()), standardName, divisionName, studentUID);

                                    } else {

                                        databaseHelper.updateCircular(gson.toJson(response.body().getCircular()), standardName, divisionName, studentUID);
                                    }
                                    cursor.close();

                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CircularActivity.this);
                                    recyclerView.setLayoutManager(linearLayoutManager);
                                    // The adapter gets the same list that was just cached, not a
                                    // copy read back from the database.
                                    CircularAdapter circularAdapter = new CircularAdapter(recyclerView, CircularActivity.this, response.body().getCircular(), standardName, divisionName);
                                    recyclerView.setAdapter(circularAdapter);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    tvblank.setVisibility(View.VISIBLE);

                                }
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ex) {
                            // error callback
                            System.out.println("Result: " + ex.getMessage());
                            // Covers problems such as a null body on an error status, where
                            // getCircular() throws.
                            recyclerView.setVisibility(View.GONE);
                            tvblank.setVisibility(View.VISIBLE);
                        }
                    }


                    @Override
                    public void onFailure(Call<CircularResponse> call, Throwable t) {
                        // Log error here since request failed
                        Log.e("ContentValues", t.toString());
                        // A failed request does not fall back to the cached list. It only shows
                        // the blank view.
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                    }
                });

            }else {

                // The offline path depends on a row written during an earlier online visit for the
                // same UID.
                Cursor cursor = databaseHelper.selectCircular(studentUID);
                if (cursor.getCount() >= 1) {
                    cursor.moveToFirst();
                    Type type1 = new TypeToken<ArrayList<Circular>>() {
                    }.getType();
                    // The TypeToken lets Gson rebuild a typed list from the "circularlist" JSON
                    // column.
                    List<Circular> circularlist = gson.fromJson(cursor.getString(cursor.getColumnIndex("circularlist")), type1);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    CircularAdapter adapter = new CircularAdapter(recyclerView, this, circularlist,standardName, divisionName);
                    recyclerView.setAdapter(adapter);
                } else {
                    // No entry in the database
                    tvblank.setVisibility(View.VISIBLE);
                    // Only the offline empty case replaces the blank view's text. The online cases
                    // keep the layout text.
                    tvblank.setText("No Results available.");
                    recyclerView.setVisibility(View.GONE);
                }
           }


        }
        catch (Exception ex) {
            // Covers only the synchronous setup. The callbacks run later and handle their own
            // errors.
            recyclerView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
            ex.getMessage();
        }
    }
    /**
     * Has the public void (View) signature that XML onClick handlers need. It finishes the
     * activity.
     */
    public void OnBackButtonPressed(View view){
        finish();
    }



}
