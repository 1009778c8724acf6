/*
 * Shows the exam time table for the student's standard and division as a list. When the launching
 * intent carries extras, onCreate reads the standard and division from preferences. It then either
 * sends a server request when the network is up, or reads cached JSON from the local database when
 * it is not. A reply with at least one exam is written back to that cache, so a later offline
 * visit shows the last downloaded list. An empty result, a failed call or an exception hides the
 * list and shows the blank message view instead.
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

import com.prisazo.samruthsarovar.Adapter.ExamAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.Exam;
import com.prisazo.samruthsarovar.model.ExamPost;
import com.prisazo.samruthsarovar.model.ExamResponse;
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

public class ExamActivity extends AppCompatActivity {

    private TextView priority;
    private RecyclerView recyclerView;
    private TextView assignmentName;
    private TextView subjectName;
    private TextView teacherName;
    private TextView assignedDate;
    private TextView submittedDate;
    /**
     * Read from the "categoryname" extra, falling back to the string "null" when the extra is
     * absent.
     */
    private String menuItem;
    /**
     * Standard and division together key both the server request and the cached row.
     */
    private String standardName;
    private String divisionName;
    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName;
    TextView tvblank;
    public DatabaseHelper databaseHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Registers a helper with DatabaseManager before any database access; this activity itself
        // queries through the separate databaseHelper field.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);  // init db

        setContentView(R.layout.activity_exams);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        TextView titem = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar.findViewById(R.id.toolbar_serach).setVisibility(View.GONE);
        tvblank = (TextView) findViewById(R.id.tvblank);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
        // Hides the photo first, then lets ProfileActivity fill the toolbar's profile photo and
        // name views.
        ProfileActivity.setToolBarSiblingProfile(ExamActivity.this, toolbarProfile, toolbarStudentPhotoName);

        // Without extras, standardName and divisionName stay null and are passed as null to both
        // the request and the cache lookup.
        if (getIntent().getExtras() != null) {
            menuItem = getIntent().getExtras().getString("categoryname", "null");
            standardName = PrefUtils.getString("student_Standard", "Null");
            divisionName = PrefUtils.getString("student_Division", "Null");
            titem.setText(" Exam Time table");
        }

        try {
            final Gson gson = new Gson();

            // Online goes to the server and refreshes the cache; offline reads only the cache.
            if (NetworkUtil.isNetworkAvailable(ExamActivity.this)) {  // user is online

                // fetch the exam time table from the server
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                Call<ExamResponse> call = apiService.getExam(new ExamPost(standardName, divisionName));

                // The callback runs after onCreate has returned, so it reaches the views and the
                // helper through fields.
                call.enqueue(new Callback<ExamResponse>() {
                    @Override
                    public void onResponse(Call<ExamResponse> call, Response<ExamResponse> response) {
                        try {

                            // A null body throws NullPointerException here, which the catch below
                            // turns into the blank view; an empty exam list takes the else branch.
                            if (response != null && response.body().getExam().size() >= 1) {
                                List<Exam> examList = response.body().getExam();
                                //to update db
                                Cursor cursor = databaseHelper.selectExams(standardName, divisionName);

                                // Inserts when no cached row matches this standard and division,
                                // otherwise updates it, so repeat visits refresh the cache rather
                                // than add to it.
                                if (cursor.getCount() < 1) {
                                    databaseHelper.insertexamdetails(gson.toJson(examList), standardName, divisionName);
                                } else
                                    databaseHelper.updateexamdetails(gson.toJson(examList), standardName, divisionName);
                                // Only the row count was needed, so the cursor is closed before
                                // the list is shown.
                                cursor.close();

                                // default vertical linear layout
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ExamActivity.this);
                                recyclerView.setLayoutManager(linearLayoutManager);
                                recyclerView.setAdapter(new ExamAdapter(recyclerView, ExamActivity.this, examList));
                               } else {
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                            recyclerView.setVisibility(View.GONE);
                            tvblank.setVisibility(View.VISIBLE);
                            System.out.println("Result: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ExamResponse> call, Throwable t) {
                        // Online failures do not fall back to the cache; the blank view is shown
                        // directly.
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                        Log.e("ContentValues", t.toString());
                    }
                });

            }else { // user is OFFLINE

                Cursor cursor = databaseHelper.selectExams(standardName, divisionName);
                if (cursor.getCount() >= 1) {
                    // The cursor must be moved to its first row before getString; only that row is
                    // read.
                    cursor.moveToFirst();

                    Type type1 = new TypeToken<ArrayList<Exam>>() {
                    }.getType();

                    // The "exams" column holds the JSON written by the online path; the TypeToken
                    // supplies the element type that generics erase at runtime.
                    List<Exam> examList = gson.fromJson(cursor.getString(cursor.getColumnIndex("exams")), type1);

                    // default vertical linear layout
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ExamActivity.this);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(new ExamAdapter(recyclerView, ExamActivity.this, examList));

                } else {  // offline & cursor is empty
                    tvblank.setVisibility(View.VISIBLE);
                    tvblank.setText("No Exam Time Table available.");
                    recyclerView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Catches synchronous errors such as a cache parse failure; the message is kept only
            // in a local and never shown.
            String reuslt = e.getMessage();
            recyclerView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);

           }
    }

    /**
     * Finishes the activity, returning to whatever started it.
     */
    public void OnBackButtonPressed(View view) {
        finish();
    }
}
