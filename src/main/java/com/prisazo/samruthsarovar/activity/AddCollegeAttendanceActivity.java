/*
 * Lets a staff member mark per-period attendance for one standard and division on today's date,
 * online or offline. onCreate builds the toolbar and a seven-entry period spinner, reads the class
 * from the intent, and calls setAdapter. setAdapter fills the RecyclerView from the server when
 * the network is up, or otherwise from local student rows plus any saved offline record for the
 * period. The adapter reports each change through onTotalChanged. Submit first shows the absent
 * students, and the dialog's button leads to OnSubmitButtonPressed, which posts to the server or
 * writes the local record. getAllStudents copies the server's student list into the table the
 * offline path reads.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.samruthsarovar.Adapter.AddAttendanceAdapter;
import com.prisazo.samruthsarovar.Adapter.NavDrawerListAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.listener.TotalListener;
import com.prisazo.samruthsarovar.model.AddAttendancePost;
import com.prisazo.samruthsarovar.model.AddAttendanceResponse;
import com.prisazo.samruthsarovar.model.AddAttendanceStatus;
import com.prisazo.samruthsarovar.model.AddAttendanceStatusPost;
import com.prisazo.samruthsarovar.model.AllStudent;
import com.prisazo.samruthsarovar.model.AllStudentInfoResponse;
import com.prisazo.samruthsarovar.model.AllStudentPost;
import com.prisazo.samruthsarovar.model.AttendanceStatus;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.Constant;
import com.prisazo.samruthsarovar.utils.DateUtil;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.PrefUtils;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TotalListener so the AddAttendanceAdapter, which is handed this activity as its
 * listener, can pass back the attendance string and per-position map after each change.
 */
public class AddCollegeAttendanceActivity extends AppCompatActivity implements TotalListener {

    /**
     * Static views and counters are reassigned in every onCreate, so they refer to the most
     * recently created instance's footer; setFooter reads only these statics.
     */
    public static TextView tvAbsentStudent;
    public static TextView tvPresentStudent;
    public static TextView tvTotalStudents;
    private TextView toolBarHeading;
    /**
     * Encoded attendance last reported by the adapter; it is copied unchanged into the post and
     * stays null until the adapter first calls onTotalChanged.
     */
    private String attendanceStatus;
    private ProgressDialog loading;
    private String menuItem;
    private RecyclerView recyclerView;
    private AddAttendanceAdapter adapter;
    private String standardName;
    private String standardID;
    private int isUpdateOffline;
    /**
     * Keyed by adapter position, with 0 read as absent by absentList; it starts empty, so
     * submitting before any change lists nobody as absent.
     */
    private HashMap<Integer, Integer> listAttendanceStatus = new HashMap<>();
    /**
     * Reset each time a list is loaded: total and present both take the student count and absent
     * takes 0.
     */
    public static int totalStudent;
    public static int absentStudent;
    public static int presentStudent;
    private SearchableSpinner spinnerPeriod;
    private HashMap<String, String> hashMapSubject = new HashMap<>();
    private TextView toolBarDate;
    private EditText toolBarEditTextSearch;
    /**
     * Today as day/month/year without zero padding; each request and local lookup passes it
     * through DateUtil.FormatDatePostRequest first.
     */
    private String date;
    /**
     * Kept as a field because the main-thread handler shows it only after the background write
     * finishes.
     */
    private String suceessMessage;
    AlertDialog.Builder alertDialog;
    /**
     * Holds the shown absent-list dialog so OnSubmitButtonPressed can dismiss it.
     */
    DialogInterface dialog;
    private String divisionName;
    private DatabaseHelper databaseHelper;
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            toolBarDate.setText(DateUtil.FormatDate(datePicker.getDayOfMonth() + "/" + (datePicker.getMonth() + 1) + "/" + datePicker.getYear()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_add_attendance);
            Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
            toolBarHeading = (TextView) toolBar.findViewById(R.id.toolbar_title);
            toolBarEditTextSearch = (EditText) toolBar.findViewById(R.id.toolbar_editTextSearch);
            tvAbsentStudent = (TextView) findViewById(R.id.tvAbsentStudent);
            tvPresentStudent = (TextView) findViewById(R.id.tvPresentStudent);
            tvTotalStudents = (TextView) findViewById(R.id.totlaWorkingDays);
            toolBarDate = (TextView) toolBar.findViewById(R.id.toolbar_date);
            // DatabaseManager gets one helper instance, and a second one is kept in databaseHelper
            // for the direct queries in this class.
            DatabaseManager.initializeInstance(new DatabaseHelper(AddCollegeAttendanceActivity.this));
            databaseHelper = new DatabaseHelper(AddCollegeAttendanceActivity.this);


            final Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH counts from zero, so 1 is added: month index 2 on day 5 gives "5/3/"
            // followed by the year.
            date = day + "/" + (month + 1) + "/" + year;


            toolBarDate.setText(DateUtil.FormatDate(day + "/" + (month + 1) + "/" + year));
            // The date view is hidden, and requests use the date computed above rather than the
            // text shown in the toolbar.
            toolBarDate.setVisibility(View.GONE);
            spinnerPeriod = (SearchableSpinner) toolBar.findViewById(R.id.searchableSpinnerPeriod);
            spinnerPeriod.setVisibility(View.VISIBLE);
            spinnerPeriod.setTitle("Select Subject");
            spinnerPeriod.setPositiveButton("OK");
            List<String> categories = new ArrayList<>();
            // Produces the labels "Period 1" to "Period 7"; getPeriod turns the selected label
            // back into its number.
            for (int i = 1; i <= 7; i++) {

                categories.add("Period " + i);
            }
            ArrayAdapter<String> dataAdapterStandard = new ArrayAdapter<String>(AddCollegeAttendanceActivity.this, R.layout.spinner_layout, categories);
            dataAdapterStandard.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerPeriod.setAdapter(dataAdapterStandard);
            spinnerPeriod.setSelection(0);
            // Choosing another period reloads the list, because setAdapter asks for that period's
            // saved status.
            spinnerPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    setAdapter();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // When an extras bundle exists, a missing key falls back to the default given, for
            // example standard "1" and division "A"; with no bundle at all these fields stay null.
            // Standard "10" with division "B" makes the heading "10B ".
            if (getIntent().getExtras() != null) {
                menuItem = getIntent().getExtras().getString("categoryname", "null");
                standardName = getIntent().getExtras().getString("standard", "1");
                standardID = getIntent().getExtras().getString("standardid", "1");
                divisionName = getIntent().getExtras().getString("division", "A");
                toolBarHeading.setText(standardName + divisionName + " ");
            }
            // The list is built only after the extras are read, because setAdapter sends
            // standardName and divisionName.
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);

            //calling this method for display RecyclerView Adapter
            setAdapter();

            TextView submit = (TextView) findViewById(R.id.submitPressed);

            // Submit does not send anything itself; it opens the absent-list dialog, and sending
            // happens from that dialog.
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    absentList();
                }
            });
        } catch (Exception e) {
            e.getStackTrace();
            e.getMessage();
        }
        // Called outside the try block, so the student sync is still requested even when view
        // setup throws.
        getAllStudents();
    }

    /**
     * Set the adapter for the RecyclerView, from the server when online
     * or from the local database when offline
     */
    private void setAdapter() {
        // Read first so that the server request and the offline lookup both use the period
        // currently selected.
        int period = getPeriod();
        /**
         * Checking network is available or not
         */
        if (NetworkUtil.isNetworkAvailable(AddCollegeAttendanceActivity.this)) {
            /**
             * Get a Retrofit instance and the related endpoints
             */
            try {
                ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
                Call<AddAttendanceStatus> call = api.addAttendanceCollegeStatus(new AddAttendanceStatusPost(standardName, divisionName, DateUtil.FormatDatePostRequest(date), period));
                call.enqueue(new Callback<AddAttendanceStatus>() {
                    @Override
                    public void onResponse(Call<AddAttendanceStatus> call, Response<AddAttendanceStatus> response) {
                        try {
                            // Everyone starts as present: a list of 40 gives total 40, present 40
                            // and absent 0. A null body throws here and is only printed.
                            totalStudent = response.body().getAttendanceStatus().size();
                            absentStudent = 0;
                            presentStudent = response.body().getAttendanceStatus().size();
                            // The adapter receives the server's status list, the category name
                            // from the intent and this activity as its TotalListener.
                            adapter = new AddAttendanceAdapter(recyclerView, AddCollegeAttendanceActivity.this, response.body().getAttendanceStatus(), menuItem, AddCollegeAttendanceActivity.this);
                            recyclerView.setAdapter(adapter);
                        } catch (Exception e) {
                            System.out.println("Result: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddAttendanceStatus> call, Throwable t) {
                        Log.e("ContentValues", t.toString());
                    }
                });
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            try {
                // The offline path works entirely from the local student table that getAllStudents
                // fills while online.
                Cursor resultStudent = databaseHelper.selectAllStudent(standardName,divisionName);
                // With no stored students, nothing is shown and the user only gets a toast asking
                // for a connection.
                if (resultStudent.getCount() >= 1) {

                    totalStudent = resultStudent.getCount();
                    absentStudent = 0;
                    presentStudent = resultStudent.getCount();
                    // The footer is updated before the list is built, so it shows every student
                    // present.
                    setFooter();
                    // Saved attendance of this period, stored as "rollnum-status" entries
                    String[] attendanceStatus = null;
                    // This local list shadows the field of the same name, so the adapter's
                    // position map is left unchanged here.
                    ArrayList<String> listAttendanceStatus = null;
                    Cursor resultAttendence = databaseHelper.selectAllOfflineCollegeAttendanceStatus(DateUtil.FormatDatePostRequest(date), standardName, divisionName, period);
                    if (resultAttendence.getCount() >= 1) {
                        resultAttendence.moveToFirst();
                        String attendaceStatusDetails = resultAttendence.getString(resultAttendence.getColumnIndex("attendacestatus"));
                        // The saved column holds comma-separated "rollnum-status" entries; "12-1"
                        // splits into roll number "12" and status "1". The list is sorted as
                        // strings before use.
                        attendanceStatus = attendaceStatusDetails.split(",");
                        listAttendanceStatus = new ArrayList<String>(Arrays.asList(attendanceStatus));
                        Collections.sort(listAttendanceStatus);
                    }

                    List<AttendanceStatus> attendanceStudent = new ArrayList<>();

                    // Builds one AttendanceStatus per student row, in cursor order.
                    for (int i = 0; i < resultStudent.getCount(); i++) {
                        AttendanceStatus status = new AttendanceStatus();
                        resultStudent.moveToPosition(i);
                        status.setAttendanceStudent(resultStudent.getString(resultStudent.getColumnIndex("rollnum")));
                        status.setAttendanceStudentName(resultStudent.getString(resultStudent.getColumnIndex("name")));
                        // Ids are one-based positions in the cursor, not database keys.
                        status.setAttendanceStudentId(i + 1);
                        // When a saved record exists, sorted entry i is paired with cursor row i,
                        // and its status is copied only when its roll number equals that row's
                        // roll number; otherwise the status is left unset.
                        if (attendanceStatus != null) {
                            String attendaceDetail = listAttendanceStatus.get(i).toString();
                            String[] val = attendaceDetail.split("-");
                            if (val[0].equals(resultStudent.getString(resultStudent.getColumnIndex("rollnum")))) {
                                status.setAttendanceStatus(val[1]);
                            }
                            System.out.println("Attendance status of student...." + val[0] + "-" + val[1]);
                        } else {
                            // With no saved record for this period, the status comes from the
                            // student row's own "attendancestaus" column.
                            status.setAttendanceStatus(resultStudent.getString(resultStudent.getColumnIndex("attendancestaus")));
                        }
                        attendanceStudent.add(status);
                    }

                    adapter = new AddAttendanceAdapter(recyclerView, AddCollegeAttendanceActivity.this, attendanceStudent, menuItem, AddCollegeAttendanceActivity.this);
                    recyclerView.setAdapter(adapter);
                } else {
                    // Reached when the local table has no students for this standard and division,
                    // for example before any online sync.
                    Toast.makeText(AddCollegeAttendanceActivity.this, "PLease connect internet", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * OnBackButtonPressed this method will be called
     *
     * @param view
     */
    public void OnBackButtonPressed(View view) {
        // Returns to the dashboard and finishes this screen, so the unsent marks are dropped.
        startActivity(new Intent(AddCollegeAttendanceActivity.this, DashboardActivity.class));
        finish();
    }

    public void OnAbsentCountClicked(View view) {

    }

    public void OnPresentCountClicked(View view) {

    }

    public void OnTotalCountClicked(View view) {

    }

    /**
     * Set the Footer data of the Total,Present,Absent
     */
    public static void setFooter() {
        // Copies the static counters into the footer views; it is static so it can be called
        // without a reference to the activity.
        tvAbsentStudent.setText(String.valueOf(absentStudent));
        tvPresentStudent.setText(String.valueOf(presentStudent));
        tvTotalStudents.setText(String.valueOf(totalStudent));
    }

    /**
     * Maps the spinner label back to a period number, for example "Period 3" gives 3.
     */
    private int getPeriod() {
        int period = 0;
        switch (spinnerPeriod.getSelectedItem().toString().trim()) {
            case "Period 1":
                period = 1;
                break;
            case "Period 2":
                period = 2;
                break;
            case "Period 3":
                period = 3;
                break;
            case "Period 4":
                period = 4;
                break;
            case "Period 5":
                period = 5;
                break;
            case "Period 6":
                period = 6;
                break;
            case "Period 7":
                period = 7;
                break;

            // The spinner only holds the seven labels built in onCreate, so this branch applies
            // only if the label text differs from them; it falls back to period 1.
            default:
                period = 1;
                break;
        }
        return period;
    }

    /**
     * OnsearchButtonPressed toggles between the toolbar heading and the search field
     *
     * @param view
     */
    public void OnsearchButtonPressed(View view) {
        if (toolBarEditTextSearch.getVisibility() == View.VISIBLE) {
            toolBarHeading.setVisibility(View.VISIBLE);
            toolBarEditTextSearch.setVisibility(View.GONE);
        } else {
            toolBarHeading.setVisibility(View.GONE);
            toolBarEditTextSearch.setVisibility(View.VISIBLE);
        }
    }


    /**
     * @param attendance       the attendance status to submit
     * @param listOfAttendance to keep the attendance details of each student
     */
    @Override
    public void onTotalChanged(String attendance, HashMap<Integer, Integer> listOfAttendance) {
        // Only stores the values; nothing is sent or redrawn until submit, where absentList reads
        // the map and OnSubmitButtonPressed sends the string.
        this.attendanceStatus = attendance;
        this.listAttendanceStatus = listOfAttendance;

    }

    /**
     * Shows the absent students in a dialog; its button submits the attendance
     */
    public void absentList() {
        // Builds the dialog that lists absent students by name and roll number; the dialog's
        // button goes on to the send or save step.
        try {
            databaseHelper.selectAllStudent(standardName,divisionName);
            alertDialog = new AlertDialog.Builder(AddCollegeAttendanceActivity.this);
            View dialogView = getLayoutInflater().inflate(R.layout.layout_alertdailog_subcategories, null);
            alertDialog.setView(dialogView);
            final ArrayList<String> holdRollNumberArrayList = new ArrayList<>();
            final ArrayList<String> holdNameArrayList = new ArrayList<>();

            // Walks keys 0 to size minus 1 as adapter positions and collects the students whose
            // value is 0, reading their name and roll number from the adapter at the same
            // position.
            for (int i = 0; i < listAttendanceStatus.size(); i++) {
                if (listAttendanceStatus.get(i) == 0) {

                    holdNameArrayList.add(adapter.getStudentName(i));
                    holdRollNumberArrayList.add(String.valueOf(adapter.getRollNumber(i)));
                }
            }
            TextView mainCategoryName = (TextView) dialogView.findViewById(R.id.mainCategoryName);
            TextView tvCancelAlertDailog = (TextView) dialogView.findViewById(R.id.cancel_alert_dailog);
            // The view with id cancel_alert_dailog is the one that carries on to submitting.
            tvCancelAlertDailog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnSubmitButtonPressed();
                }
            });
            TextView tvnoList = (TextView) dialogView.findViewById(R.id.tvNoAbsentList);
            mainCategoryName.setText("Absent List");

            ListView listView = (ListView) dialogView.findViewById(R.id.list_slidermenu);
            // With nobody absent, only the "no absent" text is shown and the list view gets no
            // adapter.
            if (holdNameArrayList.size() <= 0) {
                tvnoList.setVisibility(View.VISIBLE);
            } else {
                tvnoList.setVisibility(View.GONE);
                NavDrawerListAdapter adapter = new NavDrawerListAdapter(this, holdNameArrayList, holdRollNumberArrayList, 1);
                listView.setAdapter(adapter);
            }
            // show() returns the dialog, which is kept so the submit step can close it.
            dialog = alertDialog.show();
        } catch (Exception e) {
            e.getMessage();
            e.getStackTrace();
        }
    }

    private void OnSubmitButtonPressed() {
        // Closes the absent list before asking for confirmation.
        dialog.dismiss();
        int period_value = getPeriod();
        // The staff id comes from preferences, defaulting to an empty string. The post is built
        // once here and shared by both the online and offline branches.
        final AddAttendancePost attendancePost = new AddAttendancePost(PrefUtils.getString("staffid", ""), period_value, standardName, divisionName, DateUtil.FormatDatePostRequest(date), attendanceStatus);
        /**
         * Checking network is available or not
         */
        if (NetworkUtil.isNetworkAvailable(AddCollegeAttendanceActivity.this)) {
            /**
             * Ask for confirmation before sending the attendance to the server
             */
            android.support.v7.app.AlertDialog.Builder builder1 = new android.support.v7.app.AlertDialog.Builder(this);
            builder1.setTitle("Confirm Send...");
            builder1.setMessage("Are you sure you want send?");
            builder1.setPositiveButton("YES",
                    new DialogInterface.OnClickListener() {
                        public void onClick(
                                DialogInterface dialog, int id) {
                            // The progress dialog cannot be cancelled by the user, so the screen
                            // stays blocked until a callback dismisses it.
                            loading = new ProgressDialog(AddCollegeAttendanceActivity.this);
                            loading.setTitle("Uploading Attendance");
                            loading.setMessage("Please wait...");
                            loading.show();
                            loading.setCancelable(false);
                            loading.setCanceledOnTouchOutside(false);
                            /**
                             * Get a Retrofit instance and the related endpoints
                             */
                            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

                            try {
                                /**
                                 * Here we send the attendance to the server
                                 */
                                Call<AddAttendanceResponse> addAttendance = apiInterface.addAttendanceResponseCollege(attendancePost);

                                /**
                                 * The request runs asynchronously on a background thread.
                                 * Once the result is available, it triggers the onResponse() or onFailure() callback on the main thread:
                                 */
                                addAttendance.enqueue(new Callback<AddAttendanceResponse>() {
                                    @Override
                                    public void onResponse(Call<AddAttendanceResponse> call, Response<AddAttendanceResponse> response) {
                                        try {
                                            // A null body or message throws here, and the catch
                                            // below dismisses the progress dialog so the screen
                                            // does not stay blocked.
                                            String value = response.body().getMessage().toString();
                                            // The server reports success as the message "1". Any
                                            // other value is shown as a server error, and the
                                            // screen stays with its marks so they can be sent again.
                                            if (value.equals("1")) {
                                                loading.dismiss();
                                                Toast.makeText(AddCollegeAttendanceActivity.this, "Successfully added", Toast.LENGTH_SHORT).show();
                                            } else {
                                                loading.dismiss();
                                                Toast.makeText(AddCollegeAttendanceActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                                                return;
                                            }

                                            // Reached after the success toast only.
                                            Intent add = new Intent(AddCollegeAttendanceActivity.this, StaffActivity.class);
                                            add.putExtra("categoryname", "Attendance");
                                            startActivity(add);
                                            finish();

                                        } catch (Exception e) {
                                            loading.dismiss();
                                            System.out.println("Result: " + e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<AddAttendanceResponse> call, Throwable t) {
                                        // On a network failure the dialog is only dismissed and
                                        // the error logged; the marks stay on screen and can be
                                        // sent again.
                                        loading.dismiss();
                                        Log.e("ContentValues", t.toString());
                                    }
                                });
                            } catch (Exception e) {
                                e.getMessage();
                                loading.dismiss();
                            }

                        }
                    });

            builder1.setNegativeButton("NO",
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog,
                                            int which) {

                            dialog.cancel();

                        }
                    });
            builder1.show();
            dialog.dismiss();
        } else {
            // Offline, an existing local record for the same date, standard, division and period
            // means the record is updated; otherwise a new one is inserted.
            isUpdateOffline = 0;
            // This cursor is used only for its row count and is closed after the write thread
            // starts.
            Cursor result = databaseHelper.selectAllOfflineCollegeAttendanceStatus(attendancePost.getDate(), standardName,divisionName,period_value);
            if (result.getCount() >= 1) {
                isUpdateOffline = 1;
            }
            String confirmTital = "Confirm Insert data..";
            String confirmMessage = "Are you sure you want insert database?";
            suceessMessage = "Successfully data  has been inserted.";
            // The confirm texts and the later success message follow whether the record is updated
            // or inserted.
            if (isUpdateOffline == 1) {
                confirmTital = "Confirm update data...";
                confirmMessage = "Are you sure you want update attendance data?";
                suceessMessage = "Successfully data  has been updated.";
            }
            android.support.v7.app.AlertDialog.Builder builder1 = new android.support.v7.app.AlertDialog.Builder(AddCollegeAttendanceActivity.this);
            builder1.setTitle(confirmTital);
            builder1.setMessage(confirmMessage);
            builder1.setPositiveButton("YES",
                    new DialogInterface.OnClickListener() {
                        public void onClick(
                                DialogInterface dialog, int id)

                        {

                            // The database write runs on a separate thread, and its result goes
                            // back through the handler below.
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    long val;
                                    if (isUpdateOffline == 1) {
                                        val = databaseHelper.updatePeriodViceAttendanceStatus(attendancePost, standardID, Constant.OFFLINE);
                                    } else {
                                        val = databaseHelper.insertAttendanceStatus(attendancePost, standardID, Constant.OFFLINE);
                                    }
                                    Message msg = handler.obtainMessage();
                                    Bundle bundle = new Bundle();
                                    bundle.putLong("message", val);
                                    msg.setData(bundle);
                                    handler.sendMessage(msg);
                                }

                                // This field is set while the Thread object is constructed inside
                                // the dialog click, which runs on the main thread, so the
                                // no-argument Handler is tied to the main looper and can show a
                                // Toast.
                                Handler handler = new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        Bundle bundle = msg.getData();
                                        Long message = bundle.getLong("message");
                                        // The success toast appears only for a result of 1 or
                                        // more; any other result shows nothing.
                                        if (message >= 1) {

                                            Toast.makeText(AddCollegeAttendanceActivity.this, suceessMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                };

                            };
                            thread.start();
                            result.close();

                        }
                    });

            builder1.setNegativeButton("NO",
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog,
                                            int which) {

                            dialog.cancel();

                        }
                    });
            builder1.show();
        }
    }

    /**
     * The local table is filled only from here. If the table is empty for this standard and
     * division, every student is inserted. Otherwise each one goes through
     * updateAllStudentDetails, and one that the update does not find is inserted.
     */
    private void getAllStudents() {
        // Runs only when the network is available; offline, the local table keeps whatever the
        // last sync stored.
        if (NetworkUtil.isNetworkAvailable(this)) {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            /**
             * Here we fetch all students of the division from the server
             */
            Call<AllStudentInfoResponse> call = apiInterface.AllStudentDetails(new AllStudentPost(standardName,divisionName));

            /**
             * The request runs asynchronously; the students are then inserted into
             * or updated in the local database
             */
            call.enqueue(new Callback<AllStudentInfoResponse>() {
                @Override
                public void onResponse(Call<AllStudentInfoResponse> call, Response<AllStudentInfoResponse> response) {
                    try {
                        // Any exception in this handler, including a null body, is swallowed and
                        // the local table is left as it was.
                        List<AllStudent> allStudent = response.body().getAllStudent();
                        Cursor resultAllStudent = databaseHelper.selectAllStudent(standardName,divisionName);
                        // An empty table for this standard and division gets every student
                        // inserted directly, with no update attempts.
                        if (resultAllStudent.getCount() == 0) {
                            for (int i = 0; i < allStudent.size(); i++) {
                                databaseHelper.insertAllStudentDetails(allStudent.get(i),standardName,divisionName);
                            }
                        }else {
                            // Otherwise each student is updated first, and one whose update
                            // returns 0 is inserted, so a student newly added on the server
                            // appears after the next sync.
                            for (int i = 0; i < allStudent.size(); i++) {
                                if (databaseHelper.updateAllStudentDetails(allStudent.get(i),standardName,divisionName) == 0)
                                    databaseHelper.insertAllStudentDetails(allStudent.get(i),standardName,divisionName);
                            }
                        }

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<AllStudentInfoResponse> call, Throwable t) {

                    Log.e("ContentValues", t.toString());
                }
            });

        }
    }
}
