/*
 * Shows one class division's students for today's date so staff can mark attendance, then saves
 * the marks to the server or, with no network, to the local database. onCreate builds today's
 * date, reads standard and division from the intent, and fills the list either from a server
 * status request or from the local student table merged with any stored offline marks. The
 * activity passes itself to the adapter as a TotalListener, and onTotalChanged keeps both the
 * marks string that gets posted and a position-to-mark map. The submit view opens absentList,
 * whose dialog button leads to OnSubmitButtonPressed; that method dismisses the dialog and, after
 * a confirmation, posts the marks or inserts or updates the offline row on a worker thread. Footer
 * counts live in static fields that setFooter copies into the footer views.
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
import com.prisazo.samruthsarovar.model.AttendanceStatus;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.Constant;
import com.prisazo.samruthsarovar.utils.DateUtil;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TotalListener so the adapter built in onCreate can hand the marks back; the same
 * instance is passed to the adapter as both context and listener.
 */
public class AddAttendanceActivity extends  AppCompatActivity implements TotalListener {

    /**
     * The footer counts are static, as are the three footer TextViews, so setFooter can run
     * without an instance. Each load in onCreate resets them to everyone present and no one absent
     * before the list is shown.
     */
    public static int totalStudent;
    public static int absentStudent;
    public static int presentStudent;
    private RecyclerView recyclerView;
    private TextView toolBarDate;
    private TextView toolBarHeading;
    public static TextView tvAbsentStudent;
    public static TextView tvPresentStudent;
    private TextView tvblank;
    public static TextView tvTotalStudents;
    /**
     * standardName and divisionName identify the class in every request and database query.
     * attendanceStatus is the marks string last given by onTotalChanged and becomes the posted
     * payload. suceessMessage is picked in the offline branch and read later by the toast handler.
     */
    private String standardName,divisionName,standardID,suceessMessage,attendanceStatus;
    private AddAttendanceAdapter adapter;
    private EditText toolBarEditTextSearch;
    private String date,menuItem;
    private  DatabaseHelper databaseHelper;
    private ProgressDialog loading;
    TextView tvSubmitPressed;
    /**
     * Set to 1 when an offline attendance row already exists for the date and class, so the worker
     * thread updates that row instead of inserting one. It is set just before the confirmation
     * dialog and read inside the thread.
     */
    private int isUpdateOffline;
    /**
     * Maps a list position to its mark. absentList treats a value of 0 as absent and looks
     * positions up from 0 to size minus one.
     */
    private HashMap<Integer,Integer> listAttendanceStatus=new HashMap<>();
    AlertDialog.Builder alertDialog;
    /**
     * Holds the absent-list dialog once it is shown. OnSubmitButtonPressed dismisses it, so
     * absentList must run before that method.
     */
    DialogInterface dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_attendance);
        try{
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolBarHeading=(TextView)toolbar.findViewById(R.id.toolbar_title);
            toolBarEditTextSearch=(EditText)toolbar.findViewById(R.id.toolbar_editTextSearch);

            tvAbsentStudent=(TextView)findViewById(R.id.tvAbsentStudent) ;
            tvPresentStudent=(TextView)findViewById(R.id.tvPresentStudent) ;
            tvTotalStudents=(TextView)findViewById(R.id.totlaWorkingDays) ;

            tvSubmitPressed=(TextView)findViewById(R.id.submitPressed) ;
            // Submitting first shows the absent list; the send itself happens only from that
            // dialog's button.
            tvSubmitPressed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    absentList();
                }
            });

            tvblank=(TextView)findViewById(R.id.tvblank) ;
            toolBarDate=(TextView)toolbar.findViewById(R.id.toolbar_date);
            // The manager is set up with its own helper, while a second helper instance serves
            // this activity's own queries.
            DatabaseManager.initializeInstance(new DatabaseHelper(this));
            databaseHelper=new DatabaseHelper(this);


            Calendar cal = Calendar.getInstance();
            int year,month,day;
            year=cal.get(Calendar.YEAR);
            month=cal.get(Calendar.MONTH);
            day=cal.get(Calendar.DATE);
            // Calendar.MONTH counts from 0, hence the increment: day 5 with Calendar.MONTH 2 gives
            // "5/3/" followed by the year. This unpadded day/month/year string stays in date and
            // is reformatted by DateUtil, both for display and for each request.
            month += 1;
            date=day+"/"+month+"/"+year;
            toolBarDate.setText( DateUtil.FormatDate(day+"/"+month+"/"+year));

            // Without extras the class fields stay null and the heading keeps its layout text.
            // With extras, missing keys fall back to standard "1" and division "A", so the heading
            // reads "1A".
            if ( getIntent().getExtras() != null ){
                menuItem = getIntent().getExtras().getString("categoryname", "null");
                standardName = getIntent().getExtras().getString("standard", "1");
                standardID = getIntent().getExtras().getString("standardid", "1");
                divisionName= getIntent().getExtras().getString("division", "A");
                toolBarHeading.setText(standardName+divisionName);
            }

            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(AddAttendanceActivity.this);
            recyclerView.setLayoutManager(layoutManager);

        }catch (Exception e){
            e.getStackTrace();
            e.getMessage();
        }

        // Online, the server's status list for today is the source. Offline, the local student
        // table is used, overlaid with any marks saved offline for the same date.
        if(NetworkUtil.isNetworkAvailable(AddAttendanceActivity.this)){
            try {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                // The request carries standard, division and the date in request format.
                Call<AddAttendanceStatus> call = apiService.addAttendanceStatus(new AddAttendanceStatusPost(standardName,divisionName, DateUtil.FormatDatePostRequest(date)));

                call.enqueue(new Callback<AddAttendanceStatus>() {
                    @Override
                    public void onResponse(Call<AddAttendanceStatus> call, Response<AddAttendanceStatus> response) {
                        try {
                            // Everyone starts as present: for a list of 30, total and present are
                            // 30 and absent is 0.
                            totalStudent=response.body().getAttendanceStatus().size();
                            absentStudent=0;
                            presentStudent=response.body().getAttendanceStatus().size();
                            // Each returned student's roll and status is passed to the database
                            // helper, so the local data follows the server before the list is
                            // drawn.
                            for(int i=0;i<totalStudent;i++){
                                databaseHelper.updateAttendanceStatusAllStudent(response.body().getAttendanceStatus().get(i).getAttendanceStudent(),
                                        response.body().getAttendanceStatus().get(i).getAttendanceStatus());
                            }

                            adapter = new AddAttendanceAdapter(recyclerView,AddAttendanceActivity.this,response.body().getAttendanceStatus(),menuItem,AddAttendanceActivity.this);
                            recyclerView.setAdapter(adapter);
                        }catch (Exception e){
                            System.out.println("Result: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddAttendanceStatus> call, Throwable t) {
                        // Log error here since request failed
                        Log.e("ContentValues", t.toString());
                    }
                });



            }catch (Exception e){
                e.getMessage();
            }
        }else{
            try {
                // Only the first matching offline row is read; its attendance column holds the
                // comma-joined pairs that are split below.
                Cursor cursorOfflineAttendance=databaseHelper.selectAllOfflineAttendanceStatus(DateUtil.FormatDatePostRequest(date),standardName,divisionName);
                String[] attendance = null;
                if(cursorOfflineAttendance.getCount()>=1 ){
                    cursorOfflineAttendance.moveToFirst();
                    attendance = (cursorOfflineAttendance.getString(cursorOfflineAttendance.getColumnIndex("attendacestatus"))).split(",");
                }
                Cursor cursor=databaseHelper.selectAllStudent(standardName,divisionName);

                // Counts start from the student table with everyone present, and setFooter shows
                // them at once.
                totalStudent=cursor.getCount();
                absentStudent=0;
                presentStudent=cursor.getCount();
                setFooter();

                if(cursor.getCount()>=1) {
                    List<AttendanceStatus> listCategories=new ArrayList<>();
                    for (int pos=0;pos<cursor.getCount();pos++) {
                        AttendanceStatus attendanceStatus=new AttendanceStatus();
                        cursor.moveToPosition(pos);
                        attendanceStatus.setAttendanceStudent(cursor.getString(cursor.getColumnIndex("rollnum")));
                        attendanceStatus.setAttendanceStudentName(cursor.getString(cursor.getColumnIndex("name")));
                        // Row ids are 1-based list positions, not database keys.
                        attendanceStatus.setAttendanceStudentId(pos+1);
                        if(attendance!=null && pos<attendance.length){
                            // The stored string holds comma-separated "roll-status" pairs, matched
                            // to students by position. For example, "12-1,13-0" gives
                            // attendance[1] = "13-0", so roll 13 gets status "0". A pair whose
                            // roll number differs from this row's student leaves the status unset;
                            // a student past the last pair takes the status column.
                            String[] attendance1 = attendance[pos].toString().split("-");
                            if (attendance1[0].equals(cursor.getString(cursor.getColumnIndex("rollnum")))) {
                                attendanceStatus.setAttendanceStatus(attendance1[1]);
                            }
                        }else{
                            attendanceStatus.setAttendanceStatus(cursor.getString(cursor.getColumnIndex("attendancestaus")));
                        }
                        listCategories.add(attendanceStatus);
                    }
                    adapter = new AddAttendanceAdapter(recyclerView,AddAttendanceActivity.this,listCategories,menuItem,AddAttendanceActivity.this);
                    recyclerView.setAdapter(adapter);

                }else{
                    // With no students stored locally, the list is hidden and the blank label is
                    // shown instead.
                    recyclerView.setVisibility(View.GONE);
                    tvblank.setVisibility(View.VISIBLE);
                    tvblank.setText("No internet Available");
                }


            }catch (Exception e){
                e.getStackTrace();
            }
        }


    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the framework's default state is saved. attendanceStatus and listAttendanceStatus
        // are not written to the bundle, so the marks they hold are not carried across recreation.
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Starts a new dashboard activity and finishes this one, rather than returning through the
     * back stack.
     */
    public void OnBackButtonPressed(View v)
    {
        Intent intent=new Intent(AddAttendanceActivity.this, DashboardActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Needs onCreate to have assigned the three static TextViews first; before that, these calls
     * would hit null views.
     */
    public static void setFooter(){
        tvAbsentStudent.setText(String.valueOf(absentStudent));
        tvPresentStudent.setText(String.valueOf(presentStudent));
        tvTotalStudents.setText(String.valueOf(totalStudent));
    }

    public void OnAbsentCountClicked(View view){

    }

    public void OnPresentCountClicked(View view){

    }

    public void OnTotalCountClicked(View view){

    }

    @Override
    public void onTotalChanged(String attendanceStatus, HashMap<Integer, Integer> hashMap) {
        this.attendanceStatus=attendanceStatus;
        this.listAttendanceStatus=hashMap;
    }

    /**
     * Toggles the toolbar between the heading and the search field; exactly one of the two is
     * visible after each call.
     */
    public void OnsearchButtonPressed(View view) {
        if (toolBarEditTextSearch.getVisibility() == View.VISIBLE) {
            toolBarHeading.setVisibility(view.VISIBLE);
            toolBarEditTextSearch.setVisibility(view.GONE);
        } else {
            toolBarHeading.setVisibility(view.GONE);
            toolBarEditTextSearch.setVisibility(view.VISIBLE);
        }

    }

    /**
     * Changes only the toolbar label. The date field, which requests and database rows use, keeps
     * the value set in onCreate. The month is read from the picker and shifted by one, as in
     * onCreate.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            toolBarDate.setText(DateUtil.FormatDate(view.getDayOfMonth() + "/" + (view.getMonth() + 1) + "/" + view.getYear()));

        }
    };

    /**
     * Builds and shows a dialog listing the students marked 0 in listAttendanceStatus, with names
     * and roll numbers taken from the adapter at the same positions. For a map {0→1, 1→0, 2→0},
     * rows 1 and 2 are listed. An empty result shows the no-absent label instead of the list.
     */
    public void absentList() {

        try {

            databaseHelper.selectAllStudent(standardName,divisionName);
            alertDialog=new AlertDialog.Builder(this);
            View convertView = getLayoutInflater().inflate(R.layout.layout_alertdailog_subcategories, null);
            alertDialog.setView(convertView);
            ArrayList<String>rollAbsent=new ArrayList<String>();
            ArrayList<String>absentList=new ArrayList<String>();

                for(int i=0;i<listAttendanceStatus.size();i++){
                    if(listAttendanceStatus.get(i) == 0 ){
                        absentList.add(adapter.getStudentName(i));
                        rollAbsent.add(String.valueOf(adapter.getRollNumber(i)));
                    }
                }


            TextView tvSubCategories = (TextView) convertView.findViewById(R.id.mainCategoryName);
            TextView tvCancelPopup = (TextView) convertView.findViewById(R.id.cancel_alert_dailog);
            // This dialog button leads on to the send step; it does more than close the dialog.
            tvCancelPopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnSubmitButtonPressed();
                }
            });
            TextView tvNoList=(TextView) convertView.findViewById(R.id.tvNoAbsentList);
            tvSubCategories.setText("Absent List");
            ListView lv = (ListView) convertView.findViewById(R.id.list_slidermenu);
            if(absentList.size()<=0){
                tvNoList.setVisibility(View.VISIBLE);
            }else{
                tvNoList.setVisibility(View.GONE);
                lv.setAdapter(new NavDrawerListAdapter(AddAttendanceActivity.this, absentList,rollAbsent,1));
            }

             // The shown dialog is kept so that OnSubmitButtonPressed can dismiss it.
             dialog=alertDialog.show();

        } catch (Exception e) {
            e.getMessage();
            e.getStackTrace();
        }
    }

    /**
     * Dismisses the absent-list dialog, then packs the staff id from preferences, the class, the
     * request-format date and the marks string into one post and asks for confirmation. Online it
     * uploads the post. Offline it writes the post to the local database, updating the row if one
     * already exists for that date and class.
     */
    private void OnSubmitButtonPressed() {
        dialog.dismiss();

        final AddAttendancePost attendancePost = new AddAttendancePost(PrefUtils.getString("staffid", ""),
                standardName, divisionName, DateUtil.FormatDatePostRequest(date), attendanceStatus);
        if (NetworkUtil.isNetworkAvailable(AddAttendanceActivity.this)) {
            android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(
                    AddAttendanceActivity.this);
            alertDialogBuilder.setTitle("Confirm Send...");
            alertDialogBuilder
                    .setMessage("Are you sure you want send?")
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The progress dialog blocks input until a callback dismisses it; each
                            // exit path below, including both catch blocks and onFailure,
                            // dismisses it.
                            loading = new ProgressDialog(AddAttendanceActivity.this);
                            loading.setTitle("Uploading Attendance");
                            loading.setMessage("Please wait...");
                            loading.show();
                            loading.setCancelable(false);
                            loading.setCanceledOnTouchOutside(false);
                            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                            try {
                                Call<AddAttendanceResponse> call = apiService.addAttendanceResponse(attendancePost);

                                call.enqueue(new Callback<AddAttendanceResponse>() {
                                    @Override
                                    public void onResponse(Call<AddAttendanceResponse> call, Response<AddAttendanceResponse> response) {
                                        try {
                                            // The server reports success with the message "1". Any
                                            // other message is shown as a server error, and the
                                            // screen stays with its marks so they can be sent again.
                                            if (response.body().getMessage().equals("1")) {
                                                loading.dismiss();
                                                Toast.makeText(AddAttendanceActivity.this, "Successfully added", Toast.LENGTH_SHORT).show();
                                            } else {
                                                loading.dismiss();
                                                Toast.makeText(AddAttendanceActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                                                return;
                                            }

                                            // Only after a success does the screen move on to
                                            // StaffActivity with the Attendance category and
                                            // close.
                                            Intent intent = new Intent(AddAttendanceActivity.this, StaffActivity.class);
                                            intent.putExtra("categoryname", "Attendance");
                                            startActivity(intent);
                                            finish();

                                        } catch (Exception e) {
                                            loading.dismiss();
                                            System.out.println("Result: " + e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<AddAttendanceResponse> call, Throwable t) {
                                        loading.dismiss();
                                        // Log error here since request failed
                                        Log.e("ContentValues", t.toString());
                                    }
                                });
                            } catch (Exception e) {
                                e.getMessage();
                                loading.dismiss();
                            }

                        }
                    })
                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }).show();
        } else {
            // Decided before the dialog is built: an existing offline row for this date and class
            // means an update, so the dialog wording and the success text change to match.
            isUpdateOffline = 0;
            final Cursor cursorAttendanceStatus = databaseHelper.selectAllOfflineAttendanceStatus(attendancePost.getDate(), standardName, divisionName);
            if (cursorAttendanceStatus.getCount() >= 1) {
                isUpdateOffline = 1;
            }

            String titleConfirm = "Confirm Insert data..";
            String popupMessage = "Are you sure you want insert database?";
            suceessMessage = "Successfully data  has been inserted.";
            if (isUpdateOffline == 1) {
                titleConfirm = "Confirm update data...";
                popupMessage = "Are you sure you want update attendance data?";
                suceessMessage = "Successfully data  has been updated.";
            }

            android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(
                    AddAttendanceActivity.this);
            alertDialogBuilder.setTitle(titleConfirm);
            alertDialogBuilder
                    .setMessage(popupMessage)
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The database write runs off the UI thread. The Handler is created
                            // while this Thread is constructed inside onClick, on the UI thread,
                            // so it binds to that thread's looper and handleMessage can safely
                            // show a Toast.
                            Thread thread = new Thread() {
                                private final Handler handler = new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        long result = Long.valueOf(msg.getData().getLong("message"));
                                        // The helper's return value counts as success only when it
                                        // is 1 or more; any lower value shows nothing.
                                        if (result >= 1) {
                                            Toast.makeText(AddAttendanceActivity.this, suceessMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                };

                                @Override
                                public void run() {
                                    long isStudentAdded = 0l;
                                    if (isUpdateOffline == 1) {
                                        isStudentAdded = databaseHelper.updateAttendanceStatus(attendancePost, standardID, Constant.OFFLINE);
                                    } else {
                                        isStudentAdded = databaseHelper.insertAttendanceStatus(attendancePost, standardID, Constant.OFFLINE);
                                    }
                                    Message msg = handler.obtainMessage();
                                    Bundle bundle = new Bundle();
                                    // The result travels in the message bundle under the key
                                    // "message", which handleMessage reads back.
                                    bundle.putLong("message", isStudentAdded);
                                    msg.setData(bundle);
                                    handler.sendMessage(msg);
                                }
                            };

                            thread.start();
                            // The cursor is needed only for the row-exists check, so it is closed
                            // as soon as the worker starts.
                            cursorAttendanceStatus.close();
                        }
                    })
                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }).show();
        }
    }

}
