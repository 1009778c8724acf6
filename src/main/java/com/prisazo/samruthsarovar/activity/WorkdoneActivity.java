/*
 * Shows the work-done list for one standard and division, taking the data from the server when a
 * network is available and from a locally cached JSON copy otherwise. The online path writes each
 * non-empty server list into the local database, so the offline path can show the last list
 * fetched. For logins other than student, a cursor of draft entries is opened in onCreate, handed
 * to each adapter and closed in onDestroy. When there is no data or a step fails, the list is
 * hidden and the blank text view is shown.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.samruthsarovar.Adapter.SimpleAdapterWorkdone;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.Workdone;
import com.prisazo.samruthsarovar.model.WorkdoneDetails;
import com.prisazo.samruthsarovar.model.WorkdonePost;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pkmmte.view.CircularImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkdoneActivity extends AppCompatActivity {
    public DatabaseHelper databaseHelper;
    /**
     * tvblank is the placeholder text view shown in place of recyclerView whenever no list can be
     * displayed.
     */
    private TextView subjectName, priority, workdoneName, assignedDate, submittedDate, teacherName, tvblank;
    private RecyclerView recyclerView;
    private String standardName, divisionName;
    /**
     * Stays null for student logins; otherwise opened in onCreate, read by the adapter and closed
     * in onDestroy.
     */
    private Cursor cursorAllDraftWorkdone = null;

    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        setContentView(R.layout.activity_workdone);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        ImageView search = (ImageView) toolbar.findViewById(R.id.toolbar_serach);
        search.setVisibility(View.GONE);
        tvblank = (TextView) findViewById(R.id.tvblank);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTitle.setText("WorkDone");

        search.setVisibility(View.GONE);
        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);

        ProfileActivity.setToolBarSiblingProfile(WorkdoneActivity.this, toolbarProfile, toolbarStudentPhotoName);

        try {
            // Both names stay null when the intent has no extras, even for student logins. A
            // missing preference or extra yields the literal text "Null" rather than a null
            // reference.
            if (getIntent().getExtras() != null) {
                // A student's class comes from stored preferences; any other login type reads the
                // class chosen by the screen that started this activity.
                if (PrefUtils.getString("logintype", "student").equals("student")) {
                    standardName = PrefUtils.getString("student_Standard", "Null");
                    divisionName = PrefUtils.getString("student_Division", "Null");
                } else {
                    standardName = getIntent().getExtras().getString("standard", "Null");
                    divisionName = getIntent().getExtras().getString("division", "Null");
                }
            }

            if (!PrefUtils.getString("logintype", "student").equals("student")) {
                // Drafts are loaded only for non-student logins, so the adapter receives a null
                // cursor for students.
                cursorAllDraftWorkdone = databaseHelper.selectAllWorkdoneDrafts(standardName, divisionName);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

        try {
            final Cursor cursor;
            final Gson gson = new Gson();
            if (NetworkUtil.isNetworkAvailable(WorkdoneActivity.this)) {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                WorkdonePost workdonePost = new WorkdonePost(standardName, divisionName);
                Call<WorkdoneDetails> call = apiService.workdone(workdonePost);
                call.enqueue(new Callback<WorkdoneDetails>() {
                    @Override
                    public void onResponse(Call<WorkdoneDetails> call, Response<WorkdoneDetails> response) {
                        try {
                            // Only a list with at least one entry is cached and shown; an empty
                            // list falls through to the blank view.
                            if (response != null && response.body().getWorkdone().size() >= 1) {
                                List<Workdone> workdone = response.body().getWorkdone();
                                // Keeps one cached row per standard and division: the row is
                                // inserted when the lookup finds none and updated otherwise. For
                                // example, a first fetch for 5/A inserts, and every later fetch
                                // for 5/A overwrites it.
                                final Cursor cursor = databaseHelper.selectWorkdone(standardName, divisionName);
                                if (cursor.getCount() < 1) {
                                    databaseHelper.insertstudentworkdone(gson.toJson(workdone), standardName, divisionName);
                                } else {
                                    databaseHelper.updatestudentworkdone(gson.toJson(workdone), standardName, divisionName);

                                }
                                // Closed before the adapter is built because only its row count
                                // was needed here.
                                cursor.close();
                                final LinearLayoutManager mLayoutManager = new LinearLayoutManager(WorkdoneActivity.this);
                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.setAdapter(new SimpleAdapterWorkdone(recyclerView, WorkdoneActivity.this, workdone, cursorAllDraftWorkdone, standardName, divisionName));

                            } else {
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // Any failure while handling the response, including a body that
                            // cannot be read, ends in the same blank view as an empty list.
                            recyclerView.setVisibility(View.GONE);
                            tvblank.setVisibility(View.VISIBLE);
                            System.out.println("Result: " + e.getMessage());

                        }
                    }

                    @Override
                    public void onFailure(Call<WorkdoneDetails> call, Throwable t) {
                        Log.e("ContentValues", t.toString());
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // Offline, the list comes from the row written by the online branch, so offline
                // users see whatever was last fetched for this class.
                cursor = databaseHelper.selectWorkdone(standardName, divisionName);
                if (cursor.getCount() >= 1) {
                    cursor.moveToFirst();
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds Workdone objects instead of untyped maps.
                    Type type1 = new TypeToken<ArrayList<Workdone>>() {
                    }.getType();
                    // Only the first row is read, and its text is parsed as a JSON array of
                    // Workdone, the same form gson.toJson wrote.
                    List<Workdone> workdone = gson.fromJson(cursor.getString(cursor.getColumnIndex("workdoneno")), type1);

                    final LinearLayoutManager mLayoutManager = new LinearLayoutManager(WorkdoneActivity.this);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setAdapter(new SimpleAdapterWorkdone(recyclerView, WorkdoneActivity.this, workdone, cursorAllDraftWorkdone, standardName, divisionName));

                } else {
                    tvblank.setVisibility(View.VISIBLE);
                    tvblank.setText("No Workdone available.");
                    recyclerView.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Splits the comma-separated id and keeps each stored standard and division whose joined text
     * appears in it. For example, with id "5A,6B", a row with 5 and A gives "5A" and is kept,
     * while 7 and C is skipped. The result follows database row order, so repeated rows produce
     * repeated entries.
     */
    private ArrayList<String> setStandardDivision(String id) {
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> listID = new ArrayList<>(Arrays.asList(id.split(",")));

        Cursor cursorSD = databaseHelper.selectStandDivision();
        if (cursorSD.getCount() >= 1) {
            for (int i = 0; i < cursorSD.getCount(); i++) {
                cursorSD.moveToPosition(i);
                // Standard and division are joined with no separator, so the ids in the input must
                // use the same form.
                String idDBString = cursorSD.getString(cursorSD.getColumnIndex("stdstandard")) + cursorSD.getString(cursorSD.getColumnIndex("stddivision"));
                if (listID.contains(idDBString)) {
                    data.add(idDBString);
                } else {
                    System.out.println("Account not found");
                }
            }
        }
        cursorSD.close();
        return data;
    }


    /**
     * Ends this screen and returns to the one below it in the back stack.
     */
    public void OnBackButtonPressed(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the draft cursor the adapter may still hold. It is checked for null because
        // student logins never open one.
        if (cursorAllDraftWorkdone != null)
            cursorAllDraftWorkdone.close();
    }
}
