/*
 * Shows one student's attendance. The student's identity comes from saved preferences when the
 * login is not staff or there are no intent extras, and from intent extras otherwise; it is then
 * written into the toolbar, and for student logins a profile photo or initials may be added. With
 * a network, the month-wise attendance is requested asynchronously, bound to the list and totals
 * views, and cached in the local database. Offline, the cached row is read back and its JSON
 * attendance list is rebuilt with Gson. Empty results and caught errors hide the list and show the
 * blank view. Fields set in onCreate are read later by the network callback.
 */
package com.prisazo.samruthsarovar.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.prisazo.samruthsarovar.Adapter.SingleStudentAttendenceListViewAdapter;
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
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Admin_singleStudentAttendenceActivity extends AppCompatActivity {
    private TextView mTextMessage;
    String studentName;
    private RecyclerView recyclerView;
    private SingleStudentAttendenceListViewAdapter adapter;
    private TextView tvTotalPrecentage,tvTotalWorkingDays,tvTotalAttendenceDays,toolbarClass,toolbarStudentName,tvblank;
    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName;
    private DatabaseHelper databaseHelper;

    String studentRollNo,standardName,divisionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = null;
        try {
            setContentView(R.layout.activity_admin_single_student_attendence);
            // DatabaseManager is given its own helper instance, while every query in this activity
            // goes through the separate databaseHelper field created on the next line.
            DatabaseManager.initializeInstance(new DatabaseHelper(this));
            databaseHelper = new DatabaseHelper(this);
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            tvTotalWorkingDays = (TextView) findViewById(R.id.totalWorkingDays);
            tvTotalAttendenceDays = (TextView) findViewById(R.id.totalAttendeddays);
            tvTotalPrecentage = (TextView) findViewById(R.id.totalAttendancePer);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbarClass = (TextView) toolbar.findViewById(R.id.toolbar_studentClassSection);
            toolbarStudentName = (TextView) toolbar.findViewById(R.id.toolbar_studentName);
            tvblank=(TextView)findViewById(R.id.tvblank);
        }catch (Exception ex){
            ex.getMessage();
        }

        // A missing logintype defaults to "staff" here, so preferences are used only when a
        // non-staff type is stored or when the activity was started without extras. For example,
        // logintype "student" takes this branch even when extras are present.
        if(!PrefUtils.getString("logintype","staff").equals("staff") || getIntent().getExtras()==null)
        {
            /*Student Scenario*/
            standardName=PrefUtils.getString("student_Standard","Null");
            divisionName=PrefUtils.getString("student_Division","Null");
            // First and last names are joined with no separator, so "first" plus "last" gives
            // "firstlast".
            studentName=PrefUtils.getString("student_firstname","")+PrefUtils.getString("student_LastName","");
            studentRollNo= PrefUtils.getString("STUDENTUID","ERG1A1");
        }
        else
        {
            /*Staff Scenario*/
            standardName=getIntent().getExtras().getString("standard","");
            studentRollNo=getIntent().getExtras().getString("studentid","");
            divisionName=getIntent().getExtras().getString("division","");
        }
        // Standard and division are joined directly, so "5" and "B" show as "5B".
        toolbarClass.setText(standardName+divisionName);

        toolbarStudentName.setText("Attendance");

        toolbarProfile=(CircularImageView)toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName=(TextView)toolbar.findViewById(R.id.toolbar_student_photo_name);

        /*Show profile on student side*/
        if(PrefUtils.getString("logintype","student").equals("student"))
        {
            // Here a missing logintype defaults to "student", the opposite of the check above, so
            // a device with no stored type takes this branch as well.
            Cursor selectProfile=databaseHelper.selectAllProfile();
            toolbarProfile.setVisibility(View.GONE);
            // The avatar is shown only when the profile table returns exactly two rows; with any
            // other count it stays hidden.
            if(selectProfile.getCount()==2)
            {
                toolbarProfile.setVisibility(View.VISIBLE);

                Cursor c = databaseHelper.selectPhotoid(PrefUtils.getString("STUDENTUID",""));
                c.moveToFirst();
                // The student's uid is stored as a tag under the same resource key on both the
                // photo view and the initials view, so either one can carry it to its click
                // listener.
                toolbarProfile.setTag(R.string.STUDENTINACTIVEUID,c.getString(c.getColumnIndex("studentuid")));
                toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID,c.getString(c.getColumnIndex("studentuid")));
                String serverAddress=PrefUtils.getString("student_PhotoId","");
                if(!serverAddress.equals(""))
                {
                    toolbarStudentPhotoName.setVisibility(View.GONE);
                    toolbarProfile.setVisibility(View.VISIBLE);
                    // The full URL is base_url, then "upload_image/profile/", then the stored
                    // photo id; Picasso shows default_profile until the image loads.
                    serverAddress= getString(R.string.base_url) + "upload_image/profile/"+serverAddress;
                    Picasso.with(this).load(serverAddress).placeholder(R.drawable.default_profile).into(toolbarProfile);
                }
                else
                {
                    toolbarProfile.setVisibility(View.GONE);
                    toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                    String name=PrefUtils.getString("student_Name","");
                    // Initials are the first two characters of the name, or fewer for a short
                    // name, so "Ravi" gives "Ra", "A" gives "A", and an empty name gives empty
                    // text without an index exception.
                    toolbarStudentPhotoName.setText(name.substring(0,Math.min(2,name.length())));
                    toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.rounded_background_textview));
                }
                c.close();
            }
            selectProfile.close();
        }
        toolbarProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getTag(R.string.STUDENTINACTIVEUID).toString();
            }
        });
        toolbarStudentPhotoName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getTag(R.string.STUDENTINACTIVEUID).toString();
            }
        });


        /*Show attendance on RecyclerView*/
        try {
            if (NetworkUtil.isNetworkAvailable(Admin_singleStudentAttendenceActivity.this)) {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                // Attendance is requested by studentRollNo, which comes from preferences or from
                // the "studentid" extra depending on the branch above.
                Call<AttendanceResponse> call = apiService.getAllMonthwiseAttendance(new AttendanceofAllMonthPost(studentRollNo));
                call.enqueue(new Callback<AttendanceResponse>() {
                    @Override
                    public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
                        try {
                            // A null body throws inside this try and lands in the catch, which
                            // shows the blank view just as an empty attendance list does.
                            if (response.body().getAttendance() != null && response.body().getAttendance().size() >= 1) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(Admin_singleStudentAttendenceActivity.this);
                                recyclerView.setLayoutManager(layoutManager);
                                String monthNames[] = new String[]{"January"};

                                adapter = new SingleStudentAttendenceListViewAdapter(Admin_singleStudentAttendenceActivity.this, monthNames, response.body().getAttendance(), studentRollNo);
                                recyclerView.setAdapter(adapter);

                                tvTotalWorkingDays.setText(String.valueOf(response.body().getTotal()));
                                tvTotalAttendenceDays.setText(String.valueOf(response.body().getPresent()));

                                // The cast truncates rather than rounds, so a percentage of 87.9
                                // is shown as "87%".
                                tvTotalPrecentage.setText(String.valueOf((int) response.body().getPercentage()) + "%");


                                // One cached row per student is kept: it is inserted when no row
                                // exists for this roll number and updated otherwise. The stored
                                // percentage is the same truncated integer string that is shown.
                                Cursor cursorOffline = databaseHelper.selectAllOfflineAttendance(studentRollNo);
                                if (cursorOffline.getCount() < 1) {
                                    databaseHelper.insertAtendance(standardName, divisionName, studentRollNo, String.valueOf(response.body().getTotal()), String.valueOf(response.body().getPresent()), String.valueOf((int) response.body().getPercentage()), response.body().getAttendance());
                                } else {
                                    databaseHelper.updateAttendance(standardName, divisionName, studentRollNo, String.valueOf(response.body().getTotal()), String.valueOf(response.body().getPresent()), String.valueOf((int) response.body().getPercentage()), response.body().getAttendance());
                                }
                                cursorOffline.close();
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ex) {
                            // A failure in binding or in writing the cache hides the list, even if
                            // the views were already filled.
                            System.out.println("Result: "+ex.getMessage());
                            recyclerView.setVisibility(View.GONE);
                            tvblank.setVisibility(View.VISIBLE);

                        }

                    }

                    @Override
                    public void onFailure(Call<AttendanceResponse> call, Throwable t) {
                        // Log error here since request failed
                        Log.e("ContentValues", t.toString());
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                    }
                });
            }
            else
            {
                // Offline, only the first cached row is read. If there is none, the list and
                // totals keep their layout state and the blank view is not shown.
                Cursor c = databaseHelper.selectAllOfflineAttendance(studentRollNo);
                if(c.getCount() >= 1){
                    c.moveToFirst();
                    // The TypeToken keeps the ArrayList<Attendance> element type that Gson needs;
                    // a raw List type would not tell Gson which class to build for each JSON
                    // object.
                    Type type = new TypeToken<ArrayList<Attendance>>(){}.getType();
                    Gson gson = new Gson();
                    List<Attendance> attendance = gson.fromJson(c.getString(c.getColumnIndex("attendancelist")), type);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    recyclerView.setLayoutManager(layoutManager);
                    String monthNames[]=new String[]{"January"};
                    adapter = new SingleStudentAttendenceListViewAdapter(Admin_singleStudentAttendenceActivity.this,monthNames,attendance,studentRollNo);
                    recyclerView.setAdapter(adapter);

                    tvTotalWorkingDays.setText(c.getString(c.getColumnIndex("total")));
                    tvTotalAttendenceDays.setText(c.getString(c.getColumnIndex("present")));

                    // The percentage column already holds the truncated integer string, so only
                    // the "%" sign is appended.
                    tvTotalPrecentage.setText(c.getString(c.getColumnIndex("percentage")) + "%");
                }
            }
        } catch (Exception ex)
        {

            ex.getMessage();
            // This catch covers setup errors on both the online and the offline path.
            recyclerView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Matches the signature Android uses for layout onClick handlers; it only finishes the
     * activity.
     */
    public void OnBackButtonPressed(View view) {
        finish();
    }
}
