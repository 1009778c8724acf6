/*
 * Shows the current student's report card. When a network is available it fetches the results from
 * the server and caches them locally as JSON; when offline it reads that cache instead. The
 * student UID, standard and division come from preferences, but only when the launching intent
 * carries extras; otherwise they stay null and both paths use null. A fetch with at least one
 * result creates or replaces the cached row for that UID and feeds the list adapter. An empty,
 * failed or malformed fetch hides the list and shows the blank message. Offline, the stored JSON
 * is decoded back into a list of Result objects for the same adapter.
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

import com.prisazo.samruthsarovar.Adapter.SingleStudentReportCardListViewAdapter1;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.Result;
import com.prisazo.samruthsarovar.model.ResultPost;
import com.prisazo.samruthsarovar.model.ResultResponse;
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

public class ReportCardActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    TextView tvblank;
    DatabaseHelper databaseHelper;
    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName;
    private String studentuid, standardName, divisionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_card);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        View toolbar_serach = toolbar.findViewById(R.id.toolbar_serach);
        toolbar_serach.setVisibility(View.GONE);
        tvblank = (TextView) findViewById(R.id.tvblank);

        DatabaseManager.initializeInstance(new DatabaseHelper(ReportCardActivity.this));
        databaseHelper = new DatabaseHelper(ReportCardActivity.this);

        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
        toolbarProfile.setVisibility(View.GONE);
        ProfileActivity.setToolBarSiblingProfile(this, toolbarProfile, toolbarStudentPhotoName);

        // The title is set only inside this check as well, so without extras it keeps its layout
        // text.
        if (getIntent().getExtras() != null) {
            standardName = PrefUtils.getString("student_Standard", "Null");
            divisionName = PrefUtils.getString("student_Division", "Null");
            studentuid = PrefUtils.getString("STUDENTUID", "Null");
            toolbar_title.setText("Report Card");
        }

        try {
            final Gson gson = new Gson();
            // The choice between the live fetch and the cache is made once, at creation. The cache
            // is read only when no network is reported, never as a fallback after a failed fetch.
            if (NetworkUtil.isNetworkAvailable(ReportCardActivity.this)) {
                ApiInterface apiService =
                        ApiClient.getClient().create(ApiInterface.class);
                ResultPost postModel = new ResultPost(studentuid);
                Call<ResultResponse> call = apiService.getResult(postModel);
                call.enqueue(new Callback<ResultResponse>() {
                    @Override
                    public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                        try {
                            // A null body throws inside this try and is caught below, which gives
                            // the same blank view as an empty list.
                            if (response != null && response.body().getResult().size() >= 1) {
                                List<Result> result = response.body().getResult();
                                Cursor cursor = databaseHelper.selectResults(studentuid);
                                // The cache holds one row per UID: zero matching rows triggers an
                                // insert, and otherwise the existing row is updated with the new
                                // JSON plus the standard and division.
                                if (cursor.getCount() < 1) {
                                    databaseHelper.insertresultdetails(gson.toJson(result), standardName, divisionName, studentuid);
                                } else {
                                    databaseHelper.updateresultdetails(gson.toJson(result), standardName, divisionName, studentuid);
                                }
                                cursor.close();
                                LinearLayoutManager layoutManager = new LinearLayoutManager(ReportCardActivity.this);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(new SingleStudentReportCardListViewAdapter1(ReportCardActivity.this, result));
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            recyclerView.setVisibility(View.GONE);
                            tvblank.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultResponse> call, Throwable t) {
                        // Log error here since request failed
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                        Log.e("ContentValues", t.toString());
                    }
                });
            } else {
                // Only the first matching row is read. Its "results" column is decoded with a
                // TypeToken, because Gson needs the full generic list type to rebuild Result
                // elements.
                Cursor cursor = databaseHelper.selectResults(studentuid);
                if (cursor.getCount() >= 1) {
                    cursor.moveToFirst();
                    List<Result> result;
                    Type type = new TypeToken<ArrayList<Result>>() {
                    }.getType();
                    result = gson.fromJson(cursor.getString(cursor.getColumnIndex("results")), type);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(ReportCardActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(new SingleStudentReportCardListViewAdapter1(ReportCardActivity.this, result));
                } else {
                    // Only this offline branch sets the message text. Online failures show tvblank
                    // with whatever text it already holds.
                    tvblank.setVisibility(View.VISIBLE);
                    tvblank.setText("No Results available.");
                    recyclerView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            recyclerView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
            String msg = e.getMessage();
        }
    }

    public void OnBackButtonPressed(View view) {
        finish();
    }
}
