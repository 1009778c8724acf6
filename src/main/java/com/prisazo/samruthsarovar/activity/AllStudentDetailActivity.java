/*
 * Lists the students of one standard and division and filters them with a search box in the
 * toolbar. Intent extras supply the category, standard and division, and the heading turns
 * standard codes 13, 14 and 15 into text labels. With a network, the student list is fetched
 * asynchronously, written to the local database with insert-or-update, and then bound to the
 * adapter. Offline, the list is rebuilt from the stored rows. Each search keystroke queries the
 * database and pushes the matches into the adapter through its static resetData call.
 */
package com.prisazo.samruthsarovar.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.samruthsarovar.Adapter.AllStudentListViewAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.AllStudent;
import com.prisazo.samruthsarovar.model.AllStudentInfoResponse;
import com.prisazo.samruthsarovar.model.AllStudentPost;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllStudentDetailActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * menuItem, standardName and divisionName are passed to every adapter built here, and
     * standardName and divisionName also scope each database query and search.
     */
    private String menuItem,standardName,divisionName,standardID;
    private TextView toolBarHeading,tvSearchResultNotFound;
    private EditText toolBarEditTextSearch;
    private AllStudentListViewAdapter adapter;

    private DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_student_details);

        try {
            /*ToolBar*/
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolBarHeading = (TextView)toolbar.findViewById(R.id.toolbar_title);
            toolBarEditTextSearch=(EditText)toolbar.findViewById(R.id.toolbar_editTextSearch);
            toolBarEditTextSearch.setVisibility(View.VISIBLE);

            DatabaseManager.initializeInstance(new DatabaseHelper(AllStudentDetailActivity.this));

            tvSearchResultNotFound=(TextView)findViewById(R.id.tvSearchResultNotFound);
            databaseHelper = new DatabaseHelper(AllStudentDetailActivity.this);

            /*Intent Getter*/
            if (getIntent().getExtras() != null) {
                // When extras exist, any missing key falls back to these defaults. When there are
                // no extras, the fields stay null and the heading keeps its layout text.
                menuItem=getIntent().getExtras().getString("categoryname","null");
                standardName=getIntent().getExtras().getString("standard","1");
                standardID=getIntent().getExtras().getString("standardid","1");
                divisionName=getIntent().getExtras().getString("division","A");

                // Only the codes 13, 14 and 15 are renamed; any other standard is shown as given.
                // So "14" with division "B" shows "UKGB", and "7" with "A" shows "7A".
                String temp=standardName;
                if(standardName.equals("13"))
                {
                    temp="LKG";
                }
                else if(standardName.equals("14"))
                {
                    temp="UKG";
                }
                else if(standardName.equals("15"))
                {
                    temp="MONT";
                }
                toolBarHeading.setText(temp + divisionName);
            }
        } catch (Exception e) {
        }

        try {
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            // The layout manager is set before choosing a branch, so the online adapter, the
            // offline adapter and the search results all use it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(AllStudentDetailActivity.this);
            recyclerView.setLayoutManager(layoutManager);

            if (NetworkUtil.isNetworkAvailable(AllStudentDetailActivity.this)) {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                // The request is keyed by standard name and division; standardID is not part of
                // it.
                Call<AllStudentInfoResponse> call = apiService.AllStudentDetails(new AllStudentPost(this.standardName, divisionName));
                System.out.println("Response student details2");
                call.enqueue(new Callback<AllStudentInfoResponse>() {
                    @Override
                    public void onResponse(Call<AllStudentInfoResponse> call, Response<AllStudentInfoResponse> response) {
                        try {
                            List<AllStudent> allStudents = response.body().getAllStudent();
                            // Rows are written to the database before the adapter is built, so the
                            // search below finds this standard and division. Insert or update
                            // depends on whether any row already exists for them; a student that
                            // the update does not find is inserted.
                            int checkStudentStaff = databaseHelper.selectAllStudent(AllStudentDetailActivity.this.standardName, divisionName).getCount();
                            if (checkStudentStaff == 0) {
                                for (int i = 0; i < allStudents.size(); i++) {
                                    databaseHelper.insertAllStudentDetails(allStudents.get(i), standardName, divisionName);
                                }
                            } else {
                                for (int i = 0; i < allStudents.size(); i++) {
                                    if (databaseHelper.updateAllStudentDetails(allStudents.get(i), standardName, divisionName) == 0)
                                        databaseHelper.insertAllStudentDetails(allStudents.get(i), standardName, divisionName);
                                }
                            }

                            // The adapter is built from the response's list only after the
                            // database loop, so the search, which reads only the database, can
                            // match every student that was just shown.
                            adapter = new AllStudentListViewAdapter(AllStudentDetailActivity.this, response.body()
                                    .getAllStudent(), menuItem, standardName, divisionName);
                            try {
                                recyclerView.setAdapter(adapter);
                            }catch (Exception ex){
                                ex.getMessage();
                            }
                        } catch (Exception ex) {
                            // A null body or a database error ends here with no adapter set, so
                            // the list stays empty and no message is shown.
                            System.out.println("Result: " + ex.getMessage());
                        }


                    }

                    @Override
                    public void onFailure(Call<AllStudentInfoResponse> call, Throwable t) {
                        // Log error here since request failed
                        Log.e("ContentValues", t.toString());
                    }
                });
            } else {
                try{
                    //Show student details in offline mode
                    Cursor c = databaseHelper.selectAllStudent(standardName, divisionName);
                    // Columns map onto model setters under their stored names: serialnum to roll
                    // number, rollnum to uid, name to first name, phonenum to father phone, and
                    // attendancestaus to attendance. The search below repeats the same mapping.
                    if (c.getCount() >= 1)
                    {
                        List<AllStudent>allStudents=new ArrayList<AllStudent>();

                        for (int i = 0; i < c.getCount(); i++) {
                            AllStudent allStudent = new AllStudent();
                            c.moveToPosition(i);
                            allStudent.setStudentRollNumber(c.getLong(c.getColumnIndex("serialnum")));
                            allStudent.setStudentUid(c.getString(c.getColumnIndex("rollnum")));
                            allStudent.setStudentFirstName(c.getString(c.getColumnIndex("name")));
                            allStudent.setStudentFatherPhone(c.getString(c.getColumnIndex("phonenum")));
                            allStudent.setStudentAttendance(c.getLong(c.getColumnIndex("attendancestaus")));
                            allStudents.add(allStudent);
                        }
                        adapter = new AllStudentListViewAdapter(AllStudentDetailActivity.this, allStudents, menuItem, standardName, divisionName);
                        recyclerView.setAdapter(adapter);
                    }
                    else
                    {
                        // Offline with nothing cached for this standard and division, only a toast
                        // is shown and no adapter is set.
                        Toast.makeText(AllStudentDetailActivity.this, "PLease connect internet", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception ex){
                    ex.getStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        /*Search Functionality*/
        try {
            toolBarEditTextSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    // Every change to the text runs a new database query within this standard and
                    // division, so results cover only rows already stored, either by the online
                    // callback or by an earlier visit.
                    Cursor cursor = databaseHelper.searchStudent(s,standardName,divisionName);
                    // Clearing the text resets visibility first; the match count that follows
                    // still decides what is finally shown.
                    if(s.length()==0){
                        tvSearchResultNotFound.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    if (cursor.getCount() >= 1) {
                        tvSearchResultNotFound.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        List<AllStudent> allStudents = new ArrayList<AllStudent>();
                        for (int i3 = 0; i3 < cursor.getCount(); i3++) {
                            AllStudent allStudent = new AllStudent();
                            cursor.moveToPosition(i3);
                            allStudent.setStudentRollNumber(cursor.getLong(cursor.getColumnIndex("serialnum")));
                            allStudent.setStudentUid(cursor.getString(cursor.getColumnIndex("rollnum")));
                            allStudent.setStudentFirstName(cursor.getString(cursor.getColumnIndex("name")));
                            allStudent.setStudentFatherPhone(cursor.getString(cursor.getColumnIndex("phonenum")));
                            allStudent.setStudentAttendance(cursor.getLong(cursor.getColumnIndex("attendancestaus")));
                            allStudents.add(allStudent);
                        }
                        // resetData is called on the adapter class, not on the adapter instance;
                        // notifyDataSetChanged then redraws the bound adapter, if there is one.
                        AllStudentListViewAdapter.resetData(allStudents);
                        // The list may not have loaded yet
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    else {
                        // With zero matches the list is hidden and the message is shown. The next
                        // non-empty match shows the list again.
                        tvSearchResultNotFound.setVisibility(View.VISIBLE);
                        tvSearchResultNotFound.setText("No results found");
                        recyclerView.setVisibility(View.GONE);
                    }
                    // Closing the cursor after each keystroke stops open cursors from piling up
                    // while the user types.
                    cursor.close();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }catch (Exception ex){
            ex.getMessage();
        }
    }

    /**
     * Both state overrides only call super and save no fields, so when the activity is recreated,
     * onCreate fetches or reloads the list again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Matches the signature used for layout onClick handlers; it closes the screen.
     */
    public void OnBackButtonPressed(View view) {
        finish();
    }

}
