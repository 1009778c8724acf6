/*
 * Shows the assignment list for one standard and division, combining server data with locally
 * saved drafts. onCreate picks the class from stored preferences for students or from intent
 * extras otherwise, and opens a draft cursor for non-student logins. Online, it fetches the list,
 * caches it as JSON in the database and binds it. Offline, it reads that cached JSON back. Both
 * paths pass the list and the draft cursor to SimpleAdapter, so the cursor must stay open while
 * the list is shown and is closed only in onDestroy. When there is nothing to show, the
 * RecyclerView is hidden and the blank text appears.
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

import com.prisazo.samruthsarovar.Adapter.SimpleAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.Assignment;
import com.prisazo.samruthsarovar.model.AssignmentDetails;
import com.prisazo.samruthsarovar.model.AssignmentPost;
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

public class AssignmentActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private TextView subjectName;
    private TextView assignmentName;
    private TextView teacherName;
    private TextView submittedDate;
    private TextView assignedDate;
    private TextView priority;
    /**
     * Standard and division together key the API request, the cached assignment row and the draft
     * query. They are set only when the intent carries extras.
     */
    private String standardName;
    private String divisionName;
    private TextView tvblank;
    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName;


    public DatabaseHelper databaseHelper;
    /**
     * Stays null for student logins. Every use checks for null before counting rows.
     */
    private Cursor cursorAllDraftAssignemnt = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize database
        DatabaseManager.initializeInstance(new DatabaseHelper(this));

        // setting the database value
        this.databaseHelper = new DatabaseHelper(this);


        setContentView(R.layout.activity_assignments);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mTextMessage = (TextView) toolbar.findViewById(R.id.toolbar_title);

        toolbar.findViewById(R.id.toolbar_serach).setVisibility(View.GONE);
        tvblank = (TextView) findViewById(R.id.tvblank);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTextMessage.setText("Assignments");

        ImageView search = (ImageView) toolbar.findViewById(R.id.toolbar_serach);
        search.setVisibility(View.GONE);

        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);

        // Fills the toolbar photo and name views that were just looked up and hidden.
        ProfileActivity.setToolBarSiblingProfile(AssignmentActivity.this,toolbarProfile, toolbarStudentPhotoName);  //code for showing the sibling profile and sibling information


        try {
            if (getIntent().getExtras() != null) {

                // An unset login type defaults to "student", so a missing preference takes the
                // class from the stored profile rather than the intent.
                if (PrefUtils.getString("logintype","student").equals("student")){
                    standardName = PrefUtils.getString("student_Standard", "Null");
                    divisionName = PrefUtils.getString("student_Division", "Null");
                }else {

                    // For every other login type, the caller must pass the class as "standard" and
                    // "division" extras.
                    standardName = getIntent().getExtras().getString("standard","Null");
                    divisionName = getIntent().getExtras().getString("division","Null");
                }

            }

            // creating the draft list
            if (!PrefUtils.getString("logintype","student").equals("student")){
                // Drafts are loaded only for non-student logins.
                cursorAllDraftAssignemnt = databaseHelper.selectAllAssignamentDrafts(standardName, divisionName);
            }

        }
        catch (Exception ex){
            ex.getStackTrace();
        }

        try {

            final Gson gson = new Gson();

            if (NetworkUtil.isNetworkAvailable(this)) {

                ApiInterface apiService =
                        ApiClient.getClient().create(ApiInterface.class);
                // The request body carries the same standard and division that key the cache
                // below.
                Call<AssignmentDetails> call = apiService.assignment(new AssignmentPost(standardName, divisionName));
                // enqueue returns at once. The callbacks run later, after onCreate has finished.
                call.enqueue(new Callback<AssignmentDetails>() {
                    @Override
                    public void onResponse(Call<AssignmentDetails> call, final Response<AssignmentDetails> response) {

                        try {
                            if (response != null) {
                                // A list with at least one entry, or any draft, is cached and
                                // shown. Otherwise the RecyclerView is hidden and the blank text
                                // shows instead.
                                if (response.body().getAssignment().size() >= 1 || (cursorAllDraftAssignemnt != null && cursorAllDraftAssignemnt.getCount() >= 1)) {

                                    // This list can be empty when only drafts exist. It is still
                                    // cached and passed to the adapter, so 0 assignments and 2
                                    // drafts store "[]" and show the drafts.
                                    List<Assignment> assignmentList =  response.body().getAssignment();

                                    // The whole list is stored as one Gson JSON string for this
                                    // standard and division. The cursor is used only to see
                                    // whether that row already exists.
                                    Cursor cursor = databaseHelper.selectAssignments(standardName,divisionName);
                                    /**
                                     * If Count is less than 1 then insert else update
                                     */
                                    if (cursor.getCount() < 1) {
                                        databaseHelper.insertstudentassignment(gson.toJson(assignmentList),standardName,divisionName);

                                    } else {

                                        databaseHelper.updatestudentassignment(gson.toJson(assignmentList),standardName,divisionName);
                                    }
                                    // Closed straight after the count check, because the adapter
                                    // uses the fresh list, not this cursor.
                                    cursor.close();

                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AssignmentActivity.this);
                                    recyclerView.setLayoutManager(linearLayoutManager);

                                    // The adapter receives both sources plus the class, so it can
                                    // show drafts next to server assignments.
                                    SimpleAdapter simpleAdapter = new SimpleAdapter(recyclerView, AssignmentActivity.this, assignmentList, cursorAllDraftAssignemnt,standardName,divisionName);
                                    recyclerView.setAdapter(simpleAdapter);

                                }
                                else {
                                    // Reached when the server sends no assignments and there are
                                    // no drafts. The cache keeps its previous content.
                                    recyclerView.setVisibility(View.GONE);
                                    tvblank.setVisibility(View.VISIBLE);
                                }
                            }
                            else {
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                            }
                        }
                        catch (Exception ex) {
                            // error callback
                            recyclerView.setVisibility(View.GONE);
                            // Any exception while handling the response lands here, such as a null
                            // body on an error status. The blank view is shown instead.
                            tvblank.setVisibility(View.VISIBLE);
                            System.out.println("Result: " + ex.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(Call<AssignmentDetails> call, Throwable t) {
                        // Log error here since request failed
                        Log.e("ContentValues", t.toString());
                        // A failed request only shows the blank view. It does not fall back to the
                        // cached list.
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                    }
                });
            }
            else {
                // The offline path uses the row cached by an earlier online load.
                Cursor cursor = databaseHelper.selectAssignments(standardName, divisionName);
                // Same rule as online: show the list if there is a cached row or at least one
                // draft.
                if (cursor.getCount() >= 1 || (cursorAllDraftAssignemnt != null && cursorAllDraftAssignemnt.getCount() >= 1)) {
                    cursor.moveToFirst();
                    Type type1 = new TypeToken<ArrayList<Assignment>>() {
                    }.getType();
                    // With drafts but no cached row, an empty list is used instead of reading a
                    // column from an empty cursor. The TypeToken gives Gson the element type that
                    // plain List erases.
                    List<Assignment> assignmentsList = cursor.getCount() < 1 ? new ArrayList<Assignment>() : gson.<List<Assignment>>fromJson(cursor.getString(cursor.getColumnIndex("assignments")), type1);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AssignmentActivity.this);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    SimpleAdapter simpleAdapter = new SimpleAdapter(recyclerView, this, assignmentsList,cursorAllDraftAssignemnt,standardName,divisionName);
                    recyclerView.setAdapter(simpleAdapter);
                } else {
                    // No entry in the database
                    tvblank.setVisibility(View.VISIBLE);
                    // Only the offline path replaces the blank view's text. The online paths keep
                    // the layout's own text.
                    tvblank.setText("No Assignment available.");
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
        catch(Exception ex){
            // Exceptions from the synchronous part are swallowed, so the views keep whatever the
            // layout defines.
            ex.getMessage();
        }

    }

    /**
     * Splits the comma list, then keeps each stored standard-division row whose standard and
     * division, joined without a separator, appear in that list. For example, "5A,6B" with rows
     * (5,A) and (7,C) gives ["5A"]. Matching is exact, so " 6B" after a comma plus space would not
     * match "6B". Unmatched rows only print a message.
     */
    private ArrayList<String> setStandardDivision(String listOfStandDiv) {

        ArrayList<String> standDivisionAllowed = new ArrayList<>();
        ArrayList<String> studentStandDivList =  new ArrayList<String>(Arrays.asList(listOfStandDiv.split(",")));

        Cursor std = databaseHelper.selectStandDivision();
        if (std.getCount()>=1){

            for(int i=0;i<std.getCount();i++){
                std.moveToPosition(i);
                String stdDiv_value = std.getString(std.getColumnIndex("stdstandard")) + std.getString(std.getColumnIndex("stddivision"));

                if(studentStandDivList.contains(stdDiv_value)) {

                    standDivisionAllowed.add(stdDiv_value);
                }
                else
                {
                    System.out.println("Account not found");
                }
            }
        }
        std.close();
        return standDivisionAllowed;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The cursor exists only for non-student logins, which is why the null check is needed.
        if (cursorAllDraftAssignemnt != null) {
            cursorAllDraftAssignemnt.close();
        }

    }
    /**
     * Has the public void (View) signature that XML onClick handlers need. It simply closes this
     * screen.
     */
    public void OnBackButtonPressed(View view){
        finish();
    }

}
