/*
 * Shows one student's attendance: a list of records plus totals for working days, attended days
 * and percentage. Staff logins that pass extras name the student and class through the intent;
 * every other case uses the stored student profile. Online, the activity fetches all-month
 * attendance by student id, binds CollegeViewAttendanceAdapter, fills the totals, and caches
 * totals and list in the database. Offline, it rebuilds the same screen from that cached row.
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

import com.prisazo.samruthsarovar.Adapter.CollegeViewAttendanceAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.Attendance;
import com.prisazo.samruthsarovar.model.AttendanceResponse;
import com.prisazo.samruthsarovar.model.AttendanceofAllMonthPost;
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

public class CollegeAttendenceActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
       /**
        * Created anew on each load, either from the response or from the cached row.
        */
       private CollegeViewAttendanceAdapter adapter;
    private TextView mTextMessage;

    private TextView toolbarClass;
    private TextView tvTotalWorkingDays;
    private TextView tvTotalAttendenceDays;
    private TextView tvTotalPrecentage;


    private TextView toolbarStudentName ;
    String studentName;
    String standardName,divisionName;
    String studentRollNo;
    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName;

    /**
     * The views and this helper are set in the try block of onCreate, and the code after it
     * depends on them.
     */
    private DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = null;
        try {

            setContentView(R.layout.activity_admin_single_student_attendence);

            // This local helper initializes the shared DatabaseManager. A second instance is kept
            // in the field for this activity's own queries.
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            DatabaseManager.initializeInstance(databaseHelper);
            this.databaseHelper = new DatabaseHelper(this);

            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

            tvTotalWorkingDays  = (TextView) findViewById(R.id.totalWorkingDays);
            tvTotalAttendenceDays  =  (TextView) findViewById(R.id.totalAttendeddays);
            tvTotalPrecentage = (TextView) findViewById(R.id.totalAttendancePer);


            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbarClass =(TextView) toolbar.findViewById(R.id.toolbar_studentClassSection);

            toolbarStudentName =(TextView) toolbar.findViewById(R.id.toolbar_studentName);

        }
        catch (Exception ex){
            ex.getMessage();
        }

        // Here an unset login type counts as staff. A staff login without extras still falls
        // through to the stored student profile.
        if (PrefUtils.getString("logintype","staff").equals("staff") && getIntent().getExtras() != null) {
            standardName = getIntent().getExtras().getString("standard", "");
            studentRollNo = getIntent().getExtras().getString("studentid", "");
            divisionName = getIntent().getExtras().getString("division", "");
        }else {
            standardName = PrefUtils.getString("student_Standard", "Null");
            divisionName = PrefUtils.getString("student_Division", "Null");
            // First and last names are joined without a space.
            studentName = PrefUtils.getString("student_firstname", "") + PrefUtils.getString("student_LastName", "");
            // The id falls back to a fixed default when none is stored, and it keys both the
            // request and the cache.
            studentRollNo = PrefUtils.getString("STUDENTUID", "ERG1A1");
        }
        // The class text is set but hidden. The visible toolbar title is the fixed word
        // "Attendance".
        toolbarClass.setText(standardName+divisionName);
        toolbarClass.setVisibility(View.GONE);

        toolbarStudentName.setVisibility(View.VISIBLE);
        toolbarStudentName.setText("Attendance");

        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);

        toolbarProfile.setVisibility(View.GONE);

        ProfileActivity.setToolBarSiblingProfile(CollegeAttendenceActivity.this,toolbarProfile, toolbarStudentPhotoName);  //code for showing the sibling profile and sibling information



        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        // This single-element array is passed unchanged to the adapter on both the online and
        // offline paths.
        String months[] = {"January"};

        if (NetworkUtil.isNetworkAvailable(this)) {
            try {

                ApiInterface apiService =
                        ApiClient.getClient().create(ApiInterface.class);
                // The request identifies the student only by roll number or UID, not by class.
                Call<AttendanceResponse> call = apiService.getAllMonthwiseAttendance(new AttendanceofAllMonthPost(studentRollNo));
                call.enqueue(new Callback<AttendanceResponse>() {
                    @Override
                    public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {

                        // A null body on an error status throws inside this block. The error is
                        // only printed, and the screen keeps its layout values.
                        try {

                            // The adapter is bound before the database write, so the display does
                            // not wait for caching.
                            adapter = new CollegeViewAttendanceAdapter(recyclerView, CollegeAttendenceActivity.this, months, response.body().getAttendance(),studentRollNo);
                            recyclerView.setAdapter(adapter);

                            tvTotalWorkingDays.setText(String.valueOf(response.body().getTotal()));
                            tvTotalAttendenceDays.setText(String.valueOf(response.body().getPresent()));
                            // Casting to int truncates the percentage, so 87.9 shows as "87%". The
                            // same truncated value is cached below.
                            tvTotalPrecentage.setText(String.valueOf((int)response.body().getPercentage())+"%");



                            // If no cached row exists for this student id, one is inserted;
                            // otherwise it is updated. Class, totals as strings, and the
                            // attendance list are stored together.
                            if (databaseHelper.selectAllOfflineAttendance(studentRollNo).getCount() < 1) {
                                databaseHelper.insertAtendance(standardName, divisionName, studentRollNo, String.valueOf(response.body().getTotal()),
                                        String.valueOf(response.body().getPresent()), String.valueOf((int)response.body().getPercentage()), response.body().getAttendance());
                            } else {
                                databaseHelper.updateAttendance(standardName, divisionName, studentRollNo, String.valueOf(response.body().getTotal()),
                                        String.valueOf(response.body().getPresent()), String.valueOf((int)response.body().getPercentage()), response.body().getAttendance());
                            }



                        } catch (Exception ex) {
                            // error case
                            System.out.println("Result: " + ex.getMessage());

                        }
                    }


                    // On failure the error is only logged. There is no fallback to the cached row
                    // while online.
                    @Override
                    public void onFailure(Call<AttendanceResponse> call, Throwable t) {
                        // Log error here since request failed
                        Log.e("ContentValues", t.toString());

                    }
                });

            }catch (Exception ex){
                ex.getMessage();
            }
        }else {

            // The offline path reads the row saved by an earlier successful online load.
            Cursor cursor = databaseHelper.selectAllOfflineAttendance(studentRollNo);

            // When no row is cached, nothing is bound and the totals keep their layout text.
            if (cursor.getCount() >= 1) {
                // Move to first to find the position number
                cursor.moveToFirst();
                Type type1 = new TypeToken<ArrayList<Attendance>>() {
                }.getType();
                Gson gson = new Gson();
                // The TypeToken lets Gson rebuild a typed list from the "attendancelist" JSON
                // column.
                List<Attendance> attendanceArrayList = gson.fromJson(cursor.getString(cursor.getColumnIndex("attendancelist")), type1);


                adapter = new CollegeViewAttendanceAdapter(recyclerView, CollegeAttendenceActivity.this, months, attendanceArrayList,studentRollNo);
                recyclerView.setAdapter(adapter);
                // The totals were stored as strings, and the percentage was already truncated, so
                // only "%" is appended here.
                tvTotalWorkingDays.setText(cursor.getString(cursor.getColumnIndex("total")));
                tvTotalAttendenceDays.setText(cursor.getString(cursor.getColumnIndex("present")));
                tvTotalPrecentage.setText(cursor.getString(cursor.getColumnIndex("percentage"))+"%");

            }
        }

    }
    /**
     * Has the public void (View) signature that XML onClick handlers need. It closes the screen.
     */
    public void OnBackButtonPressed(View view){
        finish();
    }
}
