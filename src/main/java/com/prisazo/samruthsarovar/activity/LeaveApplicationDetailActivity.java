/*
 * Shows the current user's leave applications in a RecyclerView. onCreate first sets up the
 * toolbar, including a sibling switcher that appears only when the profile table holds exactly two
 * rows. It then fills the list from an asynchronous Retrofit call when NetworkUtil reports a
 * connection. A non-empty server list is shown and written as Gson JSON into the local
 * leave-details row for the current id. When the server list is null or empty, or there is no
 * network, that stored JSON is parsed back and shown, and tvblank appears if nothing is stored.
 * The toolbar setup and the list loading sit in separate try blocks, so an exception in the first
 * does not stop the second.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.samruthsarovar.Adapter.LeaveApplicationAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.FeePost;
import com.prisazo.samruthsarovar.model.LeaveDetailsPost;
import com.prisazo.samruthsarovar.model.LeaveDetailsResponse;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.PrefUtils;
import com.prisazo.samruthsarovar.utils.StringUtil;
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

/**
 * Lists leave applications for the student whose UID is stored under "STUDENTUID", or for staff
 * (by "staffid") every leave. With a network it asks the server and caches the returned list as
 * JSON in the local database, keyed by that id; offline, or when the server list is empty, it shows the cached copy instead.
 */
public class LeaveApplicationDetailActivity extends AppCompatActivity {


    /**
     * Filled either from the server response or from the cached JSON; its layout manager is set
     * before any adapter is attached.
     */
    RecyclerView recyclerView;
    /**
     * Separate from the helper instance given to DatabaseManager in onCreate; every profile, photo
     * and leave-cache query in this activity goes through this one.
     */
    private DatabaseHelper databaseHelper;
    /**
     * Empty-state label, made visible only when neither the server nor the cache supplies any
     * rows.
     */
    private TextView tvblank;
    private CircularImageView toolbarProfile;
    private TextView toolbarStudentPhotoName;
    /**
     * Compose icon that opens LeaveApplicationActivity; its visibility depends on the stored login
     * type.
     */
    private ImageView imgComposeLeaveApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_leave_application_detail);

            Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
            TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
            title.setText("Leave Application");
            DatabaseManager.initializeInstance(new DatabaseHelper(this));
            databaseHelper = new DatabaseHelper(this);

            tvblank = (TextView) findViewById(R.id.tvblank);
            View imgSearch = toolbar.findViewById(R.id.toolbar_serach);
            imgSearch.setVisibility(View.GONE);

            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

            toolbarProfile= (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
            toolbarProfile.setVisibility(View.GONE);

            toolbarStudentPhotoName= (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
            imgComposeLeaveApplication= (ImageView) toolbar.findViewById(R.id.toolbar_ComposeNewMessage);

            // With no stored login type this defaults to "staff", so the compose icon is hidden;
            // the comparison ignores case, unlike the id choice made further down.
            String isStaffForCompose = PrefUtils.getString("logintype", "staff");

            if (isStaffForCompose.equalsIgnoreCase("staff")) {
                imgComposeLeaveApplication.setVisibility(View.GONE);
            }
            else {
                imgComposeLeaveApplication.setVisibility(View.VISIBLE);
            }

            //** ***** Sibling List in Toolbar *******************************************************

            Cursor cursor2 = databaseHelper.selectAllProfile();
            // The sibling switcher is only shown for exactly two profile rows; with any other
            // count the photo view stays hidden and neither view gets a tag.
            if(cursor2.getCount()==2){
                toolbarProfile.setVisibility(View.VISIBLE);

                // The "studentuid" column of the first row returned for the current STUDENTUID is
                // stored as a tag on both toolbar views, and their click handlers read it back.
                Cursor cursor = databaseHelper.selectPhotoid(PrefUtils.getString("STUDENTUID", ""));
                cursor.moveToFirst();
                toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, cursor.getString(cursor.getColumnIndex("studentuid")));
                toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID,  cursor.getString(cursor.getColumnIndex("studentuid")));

                // A stored photo id selects the image path; an empty one falls back to the text
                // that StringUtil.textProfile builds from the stored student name, on a rounded
                // background.
                String studentPhotoId=PrefUtils.getString("student_PhotoId", "");
                if(!studentPhotoId.equals("")){

                    toolbarStudentPhotoName.setVisibility(View.GONE);
                    toolbarProfile.setVisibility(View.VISIBLE);

                    // For a stored id of "p.jpg" this loads base_url followed by
                    // "upload_image/profile/p.jpg", with the default profile drawable shown until
                    // it arrives.
                    String photoId=getString(R.string.base_url) + "upload_image/profile/"+studentPhotoId;
                    Picasso.with(this).load(photoId)
                            .placeholder(R.drawable.default_profile).into(toolbarProfile);
                }
                else{
                    toolbarProfile.setVisibility(View.GONE);
                    toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                    String studentName=PrefUtils.getString("student_Name", "");
                    toolbarStudentPhotoName.setText(StringUtil.textProfile(studentName));
                    toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_background_textview));
                }

                // Closed only inside the two-profile branch, because that is the only branch that
                // opens it.
                cursor.close();
            }

            cursor2.close();


            toolbarProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads back the uid tagged in the two-profile branch and hands it to
                    // switchSibling.
                    String studentinactiveUid = v.getTag(R.string.STUDENTINACTIVEUID).toString();
                    switchSibling(studentinactiveUid);
                }
            });

            toolbarStudentPhotoName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String studentinactiveUid = v.getTag(R.string.STUDENTINACTIVEUID).toString();
                    switchSibling(studentinactiveUid);
                }
            });
            imgComposeLeaveApplication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reachable only while the icon is visible, that is, when the login type is
                    // not "staff".
                    Intent panel = new Intent(LeaveApplicationDetailActivity.this, LeaveApplicationActivity.class);
                    startActivity(panel);
                }
            });


        }catch (Exception e){
            // The message is fetched but discarded, so any setup failure is silent and loading
            // continues in the next block.
            e.getMessage();
        }


        try {

            LinearLayoutManager layout=new LinearLayoutManager(LeaveApplicationDetailActivity.this);
            recyclerView.setLayoutManager(layout);

            try {

                final Gson gson = new Gson();
                // The id doubles as the request value and the cache key: if logintype is exactly
                // "student" (or unset), STUDENTUID is used; any other value, such as "Staff", uses
                // staffid.
                final String rollNumber= PrefUtils.getString("logintype", "student").equals("student") ? PrefUtils.getString( "STUDENTUID","") : PrefUtils.getString("staffid", "");
                if (NetworkUtil.isNetworkAvailable(this))
                {
                    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

                    // The id is sent wrapped in a FeePost; enqueue returns at once and the result
                    // arrives later in the callback on the main thread.
                    Call<LeaveDetailsResponse> call = apiService.getAllLeaveApllication(new FeePost(rollNumber));
                    call.enqueue(new Callback<LeaveDetailsResponse>() {
                        @Override
                        public void onResponse(Call<LeaveDetailsResponse> call, Response<LeaveDetailsResponse> response) {

                            try {

                                // A null or zero-length leave list counts as empty and falls
                                // through to the cached copy, so an empty server reply never
                                // overwrites the stored list.
                                if (response.body().getLeave() != null && response.body().getLeave().size() >= 1) {

                                    recyclerView.setVisibility(View.VISIBLE);
                                    tvblank.setVisibility(View.GONE);
                                    final LeaveApplicationAdapter adapter =
                                            new LeaveApplicationAdapter(recyclerView, LeaveApplicationDetailActivity.this, response.body().getLeave());
                                    recyclerView.setAdapter(adapter);

                                    Cursor cursor=databaseHelper.selectLeaveDetails(rollNumber);

                                    // Upsert keyed by the id: the first successful load inserts a
                                    // row and later loads replace its JSON.
                                    if (cursor.getCount()<1){
                                        databaseHelper.insertLeaveDetails(rollNumber, gson.toJson(response.body().getLeave()) );
                                    }else {
                                        databaseHelper.updateLeaveDetails(rollNumber, gson.toJson(response.body().getLeave()));
                                    }

                                }else {
                                    Cursor cursor=databaseHelper.selectLeaveDetails(rollNumber);
                                    if (cursor.getCount() >= 1){

                                        recyclerView.setVisibility(View.VISIBLE);
                                        tvblank.setVisibility(View.GONE);
                                        cursor.moveToFirst();
                                        // The TypeToken keeps the ArrayList<LeaveDetailsPost>
                                        // element type at runtime; with a plain List class Gson
                                        // would build generic map objects instead of
                                        // LeaveDetailsPost items.
                                        Type type = new TypeToken<ArrayList<LeaveDetailsPost>>(){}.getType();
                                        final List list = gson.fromJson( cursor.getString( cursor.getColumnIndex( "leavedetails" ) ), type);
                                        final LeaveApplicationAdapter adapter =
                                                new LeaveApplicationAdapter(recyclerView, LeaveApplicationDetailActivity.this, list);
                                        recyclerView.setAdapter(adapter);

                                    }
                                    else {
                                        // No server rows and no cached row for this id, so the
                                        // empty-state label replaces the list.
                                        recyclerView.setVisibility(View.GONE);
                                        tvblank.setVisibility(View.VISIBLE);
                                    }
                                }

                            } catch (Exception ex) {
                                // A missing response body makes the getLeave call throw here; the
                                // exception is only printed, and the views stay as they were.
                                System.out.println("Result: "+ex.getMessage());
                            }

                        }
                        // Only logs the failure; the cached list is read only in the offline
                        // branch and in the empty-response branch.
                        @Override
                        public void onFailure(Call<LeaveDetailsResponse> call, Throwable t) {

                            // Log error here since request failed
                            Log.e("ContentValues", t.toString());
                        }
                    });

                }else {Cursor cursor=databaseHelper.selectLeaveDetails(rollNumber);
                    // Offline path: the same cache lookup and Gson parse as the empty-response
                    // branch, run synchronously in onCreate.
                    if (cursor.getCount() >= 1){

                        recyclerView.setVisibility(View.VISIBLE);
                        tvblank.setVisibility(View.GONE);
                        cursor.moveToFirst();
                        Type type = new TypeToken<ArrayList<LeaveDetailsPost>>(){}.getType();
                        final List list = gson.fromJson( cursor.getString( cursor.getColumnIndex( "leavedetails" ) ), type);
                        final LeaveApplicationAdapter adapter =
                                new LeaveApplicationAdapter(recyclerView, LeaveApplicationDetailActivity.this, list);
                        recyclerView.setAdapter(adapter);

                    }
                    else {
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                    }
                }

            } catch (Exception ex) {
               // Result discarded, so a failure here leaves the list unset without any message.
               ex.getMessage();
            }

        } catch (Exception ex) {
            // Catches anything thrown while setting up the layout manager, outside the inner try.
            System.out.println("Result: "+ex.getMessage());
        }

    }
    //********Back button in Toolbar*******

    public void OnBackButtonPressed(View v){
        finish();
    }

    //**********switchSibling********
    private void switchSibling(String Studentuid){

        // Passes this activity as the context for the switch.
        ProfileActivity.switchSiblingOtherCategory(Studentuid, this);//switch sibling and reload the same activity
    }
}
