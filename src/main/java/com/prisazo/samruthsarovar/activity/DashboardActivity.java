/*
 * Shows the home dashboard as a list of tiles and sends each tile tap to the matching screen; the
 * tile set depends on the stored login type (student, staff, or staff internal mode).
 * setRecyclerViewData drives every build: it sets up the toolbar profile avatar from local
 * database cursors, picks titles and icons, fills the static title-keyed dashboard_items map and
 * attaches a new DashboardAdapter. For students it then fetches new-item counts from the server
 * when there is no cached list or the cached one is at least an hour old. Counts are cached per
 * student as Gson JSON in the database, written after each fetch and after each tap that zeroes a
 * tile. Pull-to-refresh downloads the user's profiles again by phone number and restarts the
 * activity, and logout clears preferences and stored profiles.
 */
package com.prisazo.samruthsarovar.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.samruthsarovar.Adapter.DashboardAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.fragment.AllStandardFragment;
import com.prisazo.samruthsarovar.listener.ClickListener;
import com.prisazo.samruthsarovar.model.Dashboard;
import com.prisazo.samruthsarovar.model.DashboardList;
import com.prisazo.samruthsarovar.model.DashboardPost;
import com.prisazo.samruthsarovar.model.DashboardResponse;
import com.prisazo.samruthsarovar.model.Dashboard_item;
import com.prisazo.samruthsarovar.model.LoginUserDetailsResponse;
import com.prisazo.samruthsarovar.model.RefreshDashboardPost;
import com.prisazo.samruthsarovar.model.Staff;
import com.prisazo.samruthsarovar.model.Student;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.MainApplication;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.PrefUtils;
import com.prisazo.samruthsarovar.utils.RecyclerTouchListener;
import com.prisazo.samruthsarovar.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own pull-to-refresh listener through onRefresh; its View.OnClickListener method has
 * an empty body, so tile taps arrive through the RecyclerTouchListener set up in onCreate instead.
 */
public class DashboardActivity extends AppCompatActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code passed to requestPermissions in checkPermission, so the permission result can
     * be matched to this request.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;
    // The pattern the stored dashboard list's time is written and read with.
    private static final String DASHBOARD_TIME = "MMM dd, yyyy hh:mm:ss a";
    /**
     * Static, so every instance of this activity shares one map, keyed by tile title.
     * DashboardAdapter receives this map, and the same map is stored inside dashboardList when it
     * is saved. Lookups use the exact title strings, so keys must match the titles list and the
     * case labels in OnRecyclerViewButtonClicked.
     */
    public static HashMap<String, Dashboard_item> dashboard_items = new HashMap<>();
    /**
     * Intent extra key: when true, a staff login shows the internal tile set. The "Internal usage"
     * tile sets it, and onCreate reads it.
     */
    public static final String ISSTAFFINTERNAL = "staffinternal";
    /**
     * Tile titles in display order; index i is paired with icon[i] when default items are built.
     */
    ArrayList<String> titles = new ArrayList<>();
    /**
     * Full default student title list; after setItemTitleStudent, titles may be this same list
     * object.
     */
    ArrayList<String> defaultDashboradtitles = new ArrayList<>();
    /**
     * Icon resources in title order, replaced on every build; it must have at least as many
     * entries as titles.
     */
    int[] icon = null;
    int[] counter = null;
    String standardName;
    String divisionName;
    String streamName;
    String studentUID;
    /**
     * Cached student dashboard, deserialized from the database or built after a successful fetch;
     * null until one of those happens. getDashBoardItem treats non-null as meaning a row already
     * exists, and then updates it instead of inserting.
     */
    DashboardList dashboardList = null;
    /**
     * Static helper assigned in onCreate; every database read and write in this class goes through
     * it.
     */
    static DatabaseHelper databaseHelper;
    Intent i;
    Fragment fragment;
    LinearLayout classlayout;
    RecyclerView recyclerView;
    DashboardAdapter dashboardAdapter;
    private TextView tvProfileName;
    private LinearLayout profile, fee, message, logout, assignment, examtimetable, timetable,
            attendance, circular, gallery, feedback, reportcard;
    private CircularImageView toolbarProfile;
    private CircularImageView imgProfilePic;
    private ImageView toolbarserach;
    TextView toolbarStudentPhotoName;
    ImageView toolbar_back_button;
    /**
     * Static so that the static checkPermission can request permissions; onCreate sets it to the
     * instance most recently created.
     */
    private static Activity activity;
    /**
     * Number of stored profiles, computed in setToolBarSiblingProfile and kept as the avatar
     * views' default tag; a value above 2 makes an avatar tap open the profile switch list.
     */
    private int profileCount = 0;
    /**
     * Chooses the internal staff tile set; it is read from the intent in onCreate and reset in
     * onRestart.
     */
    private Boolean isStaffInternal = false;
    private SwipeRefreshLayout swipeView;
    /**
     * Progress dialog shown by refreshPage and dismissed in its response handling.
     */
    ProgressDialog loading = null;
    /**
     * Back-press latch: true for three seconds after the first press, and a second press in that
     * window exits.
     */
    private Boolean exit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Any failure during setup lands in the catch below and is swallowed, leaving the views
        // after the failing step unset.
        try {
            // Stored in a static field so that checkPermission can use it without an instance.
            this.activity = this;
            if (getIntent().getExtras() != null) {
                // getBoolean returns false when the extra is absent, so a plain launch shows the
                // regular staff tiles.
                isStaffInternal = getIntent().getExtras().getBoolean(ISSTAFFINTERNAL);
            }
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            toolbar_back_button = (ImageView) findViewById(R.id.toolbar_back_button);
            toolbar_back_button.setVisibility(View.GONE);
            this.toolbarserach = (ImageView) toolbar.findViewById(R.id.toolbar_serach);
            toolbarserach.setVisibility(View.GONE);

            //Toolbar profile photo
            this.toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
            this.toolbarProfile.setVisibility(View.GONE);
            this.toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);

            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe_view);
            swipeView.setOnRefreshListener(this);
            swipeView.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
            swipeView.setDistanceToTriggerSync(20);// in dips
            swipeView.setSize(SwipeRefreshLayout.DEFAULT);// LARGE also can be used  
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            /*DatabaseManager is initialized*/
            DatabaseManager.initializeInstance(new DatabaseHelper(this));
            /*DatabaseHelper is initialized */
            this.databaseHelper = new DatabaseHelper(this);
            /*Setting linear layout manager*/
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            // First build; it needs databaseHelper and recyclerView, both assigned above, because
            // it reads cursors and attaches the adapter.
            setRecyclerViewData();
            // Tile taps go through this touch listener with the raw adapter position, header
            // included. OnRecyclerViewButtonClicked removes the header offset. Long presses do
            // nothing.
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new ClickListener() {
                @Override
                public void onClick(View view, final int position) {
                    OnRecyclerViewButtonClicked(position);
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));
            mTitle.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.getStackTrace();
            e.getMessage();
        }
    }

    // onRestart will be called after pressing back button or pressing home button then when open app
    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds tiles and toolbar from preferences and the database each time the activity
        // returns. This call still sees the old isStaffInternal value; only later builds see the
        // false set below.
        setRecyclerViewData();
        isStaffInternal = false;//onRestart sets this page has staff page so set to false which has actual.
        Log.d("lifecycle", "onRestart invoked");
    }

    /**
     * Order matters: the toolbar comes first, then the cached list is read, then titles and icons
     * are chosen, then items and the adapter are built, and only then may a count fetch start,
     * because the fetch callback updates the adapter created here.
     */
    private void setRecyclerViewData() {
        try {
            // Also sets profileCount and the avatar tags used by the toolbar click handlers.
            setToolBarSiblingProfile(DashboardActivity.this);//to setup toolbar profile
            // An unset login type falls back to "student", so it gets student tiles and a possible
            // count fetch.
            if (PrefUtils.getString("logintype", "student").equals("student")) {

                // Cursor over the cached dashboard row for the current student uid; the uid is an
                // empty string when unset. When no row exists, dashboardList keeps the value it
                // already held, which is null on the first build.
                Cursor dashboardItem = databaseHelper.selectDashItem(PrefUtils.getString("STUDENTUID", ""));
                //  Student list will be 1 or more than 1,
                // if the value is greater than 0 then there exist dashboard item.
                if (dashboardItem.getCount() >= 1) {
                    dashboardItem.moveToFirst();
                    String studentList = dashboardItem.getString(dashboardItem.getColumnIndex("dashboradItem"));
                    // do deserialization on Json string to restore the stored dashboard list
                    dashboardList = new Gson().fromJson(
                            studentList, new TypeToken<DashboardList>() {
                            }.getType());
                    dashboardItem.close();
                }
                // Must follow the cache read: titles come from the cached list when one exists,
                // otherwise from the 13 default student titles.
                setItemTitleStudent();
                // Thirteen icons listed in the same order as the thirteen default student titles.
                icon = new int[]{R.drawable.icons8_person_profile_40, R.drawable.icons8_message_40, R.drawable.icons8_assignment_40
                        , R.drawable.icons8_assignment_40, R.drawable.icons8_attendance_40, R.drawable.icons8_timetable_40, R.drawable.icons8_exam_timetable_40,
                        R.drawable.icons8_reportcard_40, R.drawable.icons8_circular_40, R.drawable.icons8_fee_40, R.drawable.icons8_gallery_40,
                        R.drawable.icons8_feedback_40, R.drawable.icons8_logout40};
            } else {
                // Internal staff mode: six tiles, including Leave, Workdone and Student Details.
                if (isStaffInternal) {
                    titles.clear();
                    titles.add("Message Center");
                    titles.add("Attendance");
                    titles.add("Assignments");
                    titles.add("Leave");
                    titles.add("Workdone");
                    titles.add("Student Details");
                    // Seven icons for six titles; setDefaultDashBoardItem's index loop reads only
                    // the first six.
                    icon = new int[]{R.drawable.icons8_message_40, R.drawable.icons8_attendance_40, R.drawable.icons8_assignment_40,
                            R.drawable.icons8_exam_timetable_40, R.drawable.icons8_workdone_40, R.drawable.icons8_feedback_40,
                            R.drawable.icons8_timetable_40};
                } else {
                    // Regular staff: four titles, paired with the four icons below.
                    setItemTitleStaff();
                    icon = new int[]{R.drawable.icons8_person_profile_40, R.drawable.icons8_attendance_40,
                            R.drawable.icons8_feedback_40, R.drawable.icons8_logout40};
                }
            }
            // Fills dashboard_items from titles and icon, or from the cached map; it must run
            // before the adapter is created because the adapter receives that map.
            setDefaultDashBoardItem();
            // A new adapter is created on every rebuild, holding the current map and title list.
            dashboardAdapter = new DashboardAdapter(this, dashboard_items, titles);
            recyclerView.setAdapter(dashboardAdapter);
            // Only students fetch counts; staff tiles keep the zero counts set by
            // setDefaultDashBoardItem.
            if (PrefUtils.getString("logintype", "student").equals("student")) {
                if (dashboardList == null) {
                    // With no cached list the fetch starts at once, and a successful response
                    // inserts a new row.
                    getDashBoardItem();
                } else {
                    // A fetch follows only when the cached time is at least one whole hour from
                    // the current time. A time that does not parse ends in the outer catch.
                    SimpleDateFormat format = new SimpleDateFormat(DASHBOARD_TIME);
                    // Example: saved at 10:00 and now 11:30 gives 1 hour, so a fetch starts; saved
                    // at 10:30 and now 11:29 gives 0, so the cached counts stay.
                    long diff = printDifference(new Date(), format.parse(dashboardList.getDashBoardTime()));
                    if (diff >= 1) {
                        getDashBoardItem();
                    }

                }
            }
        } catch (Exception e) {
            // Any exception here is swallowed, so the screen keeps whatever adapter had been
            // attached before the failure.
            e.getMessage();

        }
    }

    /**
     * Zeroes and saves the tapped tile's count for students, then dispatches on the tile's title
     * text to start the matching screen.
     */
    private void OnRecyclerViewButtonClicked(int position) {
        ////////////--------------Dashboard Item Events---------------////////
        position = position - 1;// to skip the index zero.It is header of recycler view .
        // Example: the first tile under the header arrives as position 1 and is looked up as title
        // index 0.
        try {
            /*When recycler view is clicked the count of respected recycler view item is set to zero*/
            if (PrefUtils.getString("logintype", "student").equals("student")) {
                if (dashboardList != null) {
                    // Zeroes the tapped tile's count in the shared map, writes the map back into
                    // the cached list and saves it as JSON under the current uid. The zero
                    // therefore survives restarts, and the next fetch adds new counts on top of
                    // zero.
                    dashboard_items.get(dashboardAdapter.getTitle(position)).setDashboardCount(0);
                    dashboardList.setDashboardItemList(dashboard_items);
                    Gson gson = new Gson();
                    databaseHelper.updateDashBoardItem(PrefUtils.getString("STUDENTUID", ""), gson.toJson(dashboardList));
                }
            }
            // Dispatch is by title text, so each case label must match the strings added in
            // setItemTitleStudent, setItemTitleStaff and the internal list exactly; a title with
            // no matching case does nothing.
            switch (dashboardAdapter.getTitle(position)) {
                case "Profile":
                    // Students get the student profile screen with standard, division and uid
                    // taken from preferences; staff get the staff profile screen.
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        i = new Intent(this, ProfileActivity.class);
                        i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        i.putExtra("standardid", 1);
                        i.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(i);
                    } else {
                        i = new Intent(this, ProfileStaffActivity.class);
                        startActivity(i);
                    }
                    break;
                case "Message Center":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        i = new Intent(this, MessageCenterActivity.class);
                        i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        i.putExtra("standardid", 1);
                        i.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(i);
                    } else {
                        // equals is case-sensitive: only exactly "Admin" or "SuperAdmin" open
                        // StaffActivity. An unset section falls back to "admin", which matches
                        // neither and opens MessageCenterActivitystaff.
                        String staffsection = PrefUtils.getString("staffsection", "admin");
                        if (staffsection.equals("Admin") || staffsection.equals("SuperAdmin")) {
                            i = new Intent(this, StaffActivity.class);
                            i.putExtra("categoryname", "Message Center");
                            startActivity(i);
                        } else {
                            i = new Intent(this, MessageCenterActivitystaff.class);
                            startActivity(i);
                        }
                    }
                    break;
                case "Internal usage":
                    // Opens a new dashboard in internal mode and finishes this one, so Back from
                    // the internal tiles does not return to this regular staff dashboard.
                    i = new Intent(MainApplication.getContext(), DashboardActivity.class);
                    i.putExtra(ISSTAFFINTERNAL, true);
                    startActivity(i);
                    finish();
                    break;
                case "Attendance":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        // Standards "11" and "12" open college attendance; every other value,
                        // including the unset default "1", opens the single-student attendance
                        // screen.
                        if (PrefUtils.getString("student_Standard", "1").equalsIgnoreCase("11") ||
                                PrefUtils.getString("student_Standard", "1").equalsIgnoreCase("12")) {
                            i = new Intent(this, CollegeAttendenceActivity.class);
                            i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                            i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                            i.putExtra("standardid", 1);
                            i.putExtra("studentName", PrefUtils.getString("student_firstname", "") + PrefUtils.getString("student_LastName", ""));
                            i.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                            startActivity(i);
                        } else {
                            i = new Intent(this, Admin_singleStudentAttendenceActivity.class);
                            i.putExtra("categoryname", "Attendance");
                            startActivity(i);
                        }
                    } else {
                        // Staff open the category list screen for attendance rather than a
                        // student-specific screen.
                        i = new Intent(this, StaffActivity.class);
                        i.putExtra("categoryname", "Attendance");
                        startActivity(i);
                    }
                    break;
                case "Time Table":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        i = new Intent(this, TimeTableActivity.class);
                        i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        i.putExtra("standardid", 1);
                        i.putExtra("studentName", PrefUtils.getString("student_firstname", "") + PrefUtils.getString("student_LastName", ""));
                        i.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(i);
                    } else {
                        fragment = AllStandardFragment.newInstance("Time Table");
                    }
                    break;
                case "Assignments":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        i = new Intent(this, AssignmentActivity.class);
                        i.putExtra("categoryname", "Assignments");
                        startActivity(i);
                    } else {
                        i = new Intent(this, StaffActivity.class);
                        i.putExtra("categoryname", "Assignments");
                        startActivity(i);
                    }
                    break;
                case "Workdone":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        i = new Intent(this, WorkdoneActivity.class);
                        i.putExtra("categoryname", "Workdone");
                        startActivity(i);
                    } else {
                        i = new Intent(this, StaffActivity.class);
                        i.putExtra("categoryname", "Workdone");
                        startActivity(i);
                    }
                    break;
                case "Leave":
                        // Leave opens the same screen for every login type.
                        startActivity(new Intent(this, LeaveApplicationDetailActivity.class));
                    break;
                case "Student Details":
                    // This title appears only in the internal staff list.
                    i = new Intent(this, StaffActivity.class);
                    i.putExtra("categoryname", "Student Details");
                    startActivity(i);
                    break;
                case "Exam Time Table":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        i = new Intent(this, ExamActivity.class);
                        i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        i.putExtra("standardid", 1);
                        i.putExtra("studentName", PrefUtils.getString("student_firstname", "") + PrefUtils.getString("student_LastName", ""));
                        i.putExtra("categoryname", "Exam Time Table");
                        i.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(i);
                    } else {
                        fragment = AllStandardFragment.newInstance("Exam Time Table");
                    }
                    break;
                case "Report Card":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        i = new Intent(this, ReportCardActivity.class);
                        i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        i.putExtra("standardid", 1);
                        i.putExtra("studentName", PrefUtils.getString("student_firstname", "") + PrefUtils.getString("student_LastName", ""));
                        i.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        i.putExtra("categoryname", "Report Card");
                        startActivity(i);
                    } else {
                        fragment = AllStandardFragment.newInstance("Report Card");
                    }
                    break;
                case "Circular":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        i = new Intent(this, CircularActivity.class);
                        i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        i.putExtra("standardid", 1);
                        i.putExtra("studentName", PrefUtils.getString("student_firstname", "") + PrefUtils.getString("student_LastName", ""));

                        i.putExtra("categoryname", "Circular");
                        i.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(i);
                    } else {
                        fragment = AllStandardFragment.newInstance("Circular");
                    }
                    break;
                case "Fee Details":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        Intent intent = new Intent(this, FeeDetailsActivity.class);
                        intent.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        intent.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        intent.putExtra("standardid", 8);
                        intent.putExtra("categoryname", "Fee Details");
                        intent.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(intent);
                    } else {
                        fragment = AllStandardFragment.newInstance("Fee Details");
                    }
                    break;
                case "Gallery":
                    // Gallery and Feedback open the same screen for every login type.
                    startActivity(new Intent(this, PhotoAlbumActivity.class));
                    break;
                case "Feedback":
                    startActivity(new Intent(this, FeedbackActivity.class));
                    break;
                case "Logout":
                    // Asks for confirmation before deleting anything; NO just closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Confirm Logout");
                    builder.setMessage("Are you sure you want logout this app?");
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            /*delete profile*/
                            int student = databaseHelper.deleteProfile(PrefUtils.getString("STUDENTUID", "Null"));
                            int staff = databaseHelper.deleteStaffProfile();
                            // Cleanup runs only when at least one row was deleted. If both deletes
                            // remove nothing, the dialog closes with preferences unchanged and the
                            // user stays logged in.
                            if (student >= 1 || staff >= 1) {
                                Toast.makeText(DashboardActivity.this, "Successfully profile has been deleted.", Toast.LENGTH_SHORT).show();
                                PrefUtils.putString("student_Name", "");
                                PrefUtils.putString("student_rollNumber", "");
                                PrefUtils.putString("student_DateOfBirth", "");
                                PrefUtils.putString("student_Standard", "");
                                PrefUtils.putString("student_Division", "");
                                PrefUtils.putString("student_PhotoId", "");
                                PrefUtils.putString("student_MotherName", "");
                                PrefUtils.putString("student_FatherName", "");
                                PrefUtils.putString("student_Father_Phone", "");
                                PrefUtils.putString("student_Pincode", "");
                                PrefUtils.putString("student_City", "");
                                PrefUtils.putString("student_MotherPhone", "");
                                PrefUtils.putString("studentSex", "");
                                PrefUtils.putString("studentDateOfBirth", "");
                                // Clearing islogin and logintype is what marks the session as
                                // ended in preferences.
                                PrefUtils.putBoolean("islogin", false);
                                PrefUtils.putString("logintype", "");
                                // Removes every stored student profile, not only the current one.
                                databaseHelper.deleteAllProfile();
                                //staff
                                PrefUtils.putString("satffname", "");
                                PrefUtils.putString("satffrfid", "");
                                PrefUtils.putString("satffdob", "");
                                PrefUtils.putString("satfsex", "");
                                PrefUtils.putString("satfqua", "");
                                PrefUtils.putString("satffexp", "");
                                PrefUtils.putString("satffdes", "");
                                PrefUtils.putString("satffphone", "");
                                PrefUtils.putString("satffadd", "");
                                PrefUtils.putString("satffsattus", "");
                                PrefUtils.putBoolean("isguestuser", false);
                                PrefUtils.putString("stafftype", "");
                                PrefUtils.putString("logintype", "");
                                databaseHelper.deleteStaffProfile();
                                /*delete dashboard item from dashboard*/
                                databaseHelper.deleteAllDashBoardItem();
                                // Closes this activity and every activity below it in the same
                                // task.
                                finishAffinity();
                            }
                        }
                    });

                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Picks the avatar shown in the toolbar, either a photo or initials, records the profile uid
     * and login type as keyed tags for the click handlers, and computes profileCount. Both cursors
     * are opened up front and closed in the finally block.
     */
    private void setToolBarSiblingProfile(Context mContext) {
        Cursor staff = databaseHelper.selectStaffProfile();
        /*Student profiles stored in the database*/
        Cursor studentList = databaseHelper.selectAllStudentProfile(PrefUtils.getString("STUDENTUID", ""));
        try {
            toolbarProfile.setVisibility(View.GONE);
            // Here the fallback is " ", not "student", so an unset login type takes the staff
            // branch below.
            if (PrefUtils.getString("logintype", " ").equalsIgnoreCase("student")) {
                //  Student list will be 1 or more than 1,
                // if the value is greater than 0 then there exist Student.
                if (studentList.getCount() >= 1) {
                    // Example: two student rows and no staff give 2 + 1 + 0 = 3, so a tap opens
                    // the switch list; one student row and no staff give 2, so a tap switches
                    // directly.
                    profileCount = studentList.getCount() + 1 + staff.getCount();
                    studentList.moveToFirst();
                    // Keyed tags carry the uid and login type for the click handlers; the untagged
                    // default slot receives profileCount further down.
                    toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, studentList.getString(studentList.getColumnIndex("studentuid")));
                    toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, studentList.getString(studentList.getColumnIndex("studentuid")));
                    toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "student");
                    toolbarProfile.setTag(R.string.LOGINTYPE, "student");
                    // set the image resource from student profile
                    String photoId = studentList.getString(studentList.getColumnIndex("stdphotoid"));
                    if (photoId != null && !photoId.equals("")) {
                        // The server path is cleaned before it is appended to base_url plus
                        // "upload_image/profile/". Example: "../photos/my pic.jpg" becomes
                        // "photos/my%20pic.jpg".
                        photoId = photoId.replace("../", "");
                        photoId = photoId.replaceAll(" ", "%20");
                        toolbarProfile.setVisibility(View.VISIBLE);
                        toolbarStudentPhotoName.setVisibility(View.GONE);
                        String path = new StringBuilder().append(mContext.getString(R.string.base_url) + "upload_image/profile/").append(photoId).toString();
                        // Picasso loads the image asynchronously and shows the default profile
                        // drawable until it arrives.
                        Picasso.with(DashboardActivity.this).load(path).placeholder(R.drawable.default_profile).into(toolbarProfile);
                    } else {
                        toolbarProfile.setVisibility(View.GONE);
                        toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                        // Without a photo, the initials built from the stored name by
                        // StringUtil.textProfile are shown in a round text view.
                        String imageName = studentList.getString(studentList.getColumnIndex("stdname"));
                        //generation of first letter from two name
                        toolbarStudentPhotoName.setText(StringUtil.textProfile(imageName));
                        //textview background is set to rounded background drawable
                        toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(DashboardActivity.this, R.drawable.rounded_background_textview));
                    }
                } else {
                    // With no student row, the first staff profile is used and tagged "staff", so
                    // a tap on the avatar switches the login type to staff.
                    if (staff.getCount() >= 1) {
                        // The student count is 0 here, so profileCount is 1 plus the staff count;
                        // one staff row gives 2.
                        profileCount = studentList.getCount() + 1 + staff.getCount();
                        staff.moveToFirst();
                        toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, staff.getString(staff.getColumnIndex("staffid")));
                        toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, staff.getString(staff.getColumnIndex("staffid")));
                        toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "staff");
                        toolbarProfile.setTag(R.string.LOGINTYPE, "staff");
                        //Set profile using staff
                        String profilePath = staff.getString(staff.getColumnIndex("staffphoto"));
                        if (profilePath != null && !profilePath.equals("")) {
                            // Staff photo paths only get their spaces encoded; the "../" prefix is
                            // not removed as it is for student photos.
                            profilePath = profilePath.replaceAll(" ", "%20");
                            toolbarProfile.setVisibility(View.VISIBLE);
                            toolbarStudentPhotoName.setVisibility(View.GONE);
                            String path = new StringBuilder().append(mContext.getString(R.string.base_url) + "upload_image/profile/").append(profilePath).toString();
                            Picasso.with(DashboardActivity.this).load(path).placeholder(R.drawable.default_profile).into(toolbarProfile);
                        } else {
                            toolbarProfile.setVisibility(View.GONE);
                            toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                            String imageName = staff.getString(staff.getColumnIndex("staffname"));
                            //generation of first letter from two name
                            toolbarStudentPhotoName.setText(StringUtil.textProfile(imageName));
                            //textview background is set to rounded background drawable
                            toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(DashboardActivity.this, R.drawable.rounded_background_textview));
                        }
                    }
                    staff.close();
                }
            } else {
                //staff login
                studentList = databaseHelper.selectAllProfile();
                if (studentList.getCount() >= 1) {
                    profileCount = studentList.getCount() + staff.getCount();
                    studentList.moveToFirst();
                    toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, studentList.getString(studentList.getColumnIndex("studentuid")));
                    toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, studentList.getString(studentList.getColumnIndex("studentuid")));
                    toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "student");
                    toolbarProfile.setTag(R.string.LOGINTYPE, "student");
                    // set the image resource
                    String photoId = studentList.getString(studentList.getColumnIndex("stdphotoid"));
                    if (photoId != null && !photoId.equals("")) {
                        photoId = photoId.replace("../", "");
                        photoId = photoId.replaceAll(" ", "%20");
                        toolbarProfile.setVisibility(View.VISIBLE);
                        toolbarStudentPhotoName.setVisibility(View.GONE);
                        String path = new StringBuilder().append(mContext.getString(R.string.base_url) + "upload_image/profile/").append(photoId).toString();
                        Picasso.with(DashboardActivity.this).load(path).placeholder(R.drawable.default_profile).into(toolbarProfile);
                    } else {
                        toolbarProfile.setVisibility(View.GONE);
                        toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                        String imageName = studentList.getString(studentList.getColumnIndex("stdname"));
                        //generation of first letter from two name
                        toolbarStudentPhotoName.setText(StringUtil.textProfile(imageName));
                        //textview background is set to rounded background drawable
                        toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(DashboardActivity.this, R.drawable.rounded_background_textview));
                    }
                }
            }
            // If no branch above set profileCount, the value from an earlier build (or 0) becomes
            // the tag.
            toolbarStudentPhotoName.setTag(profileCount);
            toolbarProfile.setTag(profileCount);
            toolbarProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The default tag holds profileCount; above 2 the switch list opens for the
                    // current uid.
                    if (Integer.parseInt(v.getTag().toString()) > 2) {
                        ProfileActivity.showProfileListSwitchSibling(PrefUtils.getString("STUDENTUID", ""), DashboardActivity.this);
                    } else if (v.getTag(R.string.LOGINTYPE).toString().equalsIgnoreCase("staff")) {
                        // Stores the login type as staff and opens a new dashboard on top; this
                        // instance is not finished.
                        PrefUtils.putString("logintype", "staff");
                        Intent intent = new Intent(mContext, DashboardActivity.class);
                        startActivity(intent);
                    } else {
                        // Otherwise the tagged student uid is handed to ProfileActivity to switch
                        // to that profile.
                        ProfileActivity.switchSiblingOtherCategory(v.getTag(R.string.STUDENTINACTIVEUID).toString(), DashboardActivity.this);
                    }

                }
            });

            // Same decision as the photo view's handler, so tapping the initials behaves like
            // tapping the photo.
            toolbarStudentPhotoName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Integer.parseInt(v.getTag().toString()) > 2) {
                        ProfileActivity.showProfileListSwitchSibling(PrefUtils.getString("STUDENTUID", ""), DashboardActivity.this);
                    } else if (v.getTag(R.string.LOGINTYPE).toString().equalsIgnoreCase("staff")) {
                        PrefUtils.putString("logintype", "staff");
                        Intent intent = new Intent(mContext, DashboardActivity.class);
                        startActivity(intent);
                    } else {
                        ProfileActivity.switchSiblingOtherCategory(v.getTag(R.string.STUDENTINACTIVEUID).toString(), DashboardActivity.this);
                    }

                }
            });
        } catch (Exception e) {

        } finally {
            // Runs even after an exception, so both cursors are always closed here.
            staff.close();
            studentList.close();
        }
    }

    /**
     * Dismisses the static mDialog when it has been set; when it is null, nothing happens.
     */
    public void OnAlertDailogCancelButtonPressed(View v) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /*method for adding default dashboard item*/
    private void setDefaultDashBoardItem() {
        // Staff always get fresh items with zero counts. Students get the same unless a cached
        // list exists, in which case the cached map takes the place of the static map.
        if (PrefUtils.getString("logintype", "student").equalsIgnoreCase("staff")) {
            dashboard_items.clear();
            for (int i = 0; i < titles.size(); i++) {
                // icon[i] is paired with titles.get(i). If icon is shorter than titles, the index
                // error ends in setRecyclerViewData's catch before the adapter is attached.
                Dashboard_item dashboard_item = new Dashboard_item(icon[i], titles.get(i), 0);
                // Keys are titles, so two equal titles would leave only the last one in the map.
                dashboard_items.put(titles.get(i), dashboard_item);
            }
        } else {
            dashboard_items.clear();
            if (dashboardList == null) {
                for (int i = 0; i < titles.size(); i++) {
                    Dashboard_item dashboard_item = new Dashboard_item(icon[i], titles.get(i), 0);
                    dashboard_items.put(titles.get(i), dashboard_item);
                }
            } else {
                // The cached map object takes the place of the static field, so counts come back
                // as they were last saved and keys are the cached titles.
                dashboard_items = dashboardList.getDashboardItemList();
            }
        }
    }

    // Set Only Student dashboard Item to the dashboardAdapter List
    private void setItemTitleStudent() {
        // clear() empties whichever list titles currently refers to; after an earlier call that
        // can be defaultDashboradtitles, which is cleared and refilled just below.
        titles.clear();
        defaultDashboradtitles.clear();
        defaultDashboradtitles.add("Profile");
        defaultDashboradtitles.add("Message Center");
        defaultDashboradtitles.add("Assignments");
        defaultDashboradtitles.add("Attendance");
        defaultDashboradtitles.add("Time Table");
        defaultDashboradtitles.add("Leave");
        defaultDashboradtitles.add("Exam Time Table");
        defaultDashboradtitles.add("Report Card");
        defaultDashboradtitles.add("Circular");
        defaultDashboradtitles.add("Fee Details");
        defaultDashboradtitles.add("Gallery");
        defaultDashboradtitles.add("Feedback");
        defaultDashboradtitles.add("Logout");
        if (dashboardList == null) {
            // titles becomes the same list object as defaultDashboradtitles, not a copy.
            titles = defaultDashboradtitles;
        } else {
            // The cached title list keeps the order it was saved with.
            titles = dashboardList.getDashboardTitle();
        }
    }

    //staff dashboard items
    private void setItemTitleStaff() {
        // These four titles line up by index with the four regular staff icons in
        // setRecyclerViewData.
        titles.clear();
        titles.add("Profile");
        titles.add("Internal usage");
        titles.add("Feedback");
        titles.add("Logout");
    }


    // returns the absolute difference between the two dates in whole hours
    public Long printDifference(Date startDate, Date endDate) {
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;

        // Long division truncates toward zero, so partial hours are dropped. Example: an end 90
        // minutes before the start gives -5,400,000 ms and -1 hour.
        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        // Stripping the minus sign from the decimal text gives the absolute value: -1 becomes "1"
        // and then 1. The result depends only on whole hours.
        return Long.parseLong(String.valueOf(elapsedHours).replace("-", ""));
    }

    /**
     * Formats now in the device's default date-time style and parses that text with a fixed
     * pattern; when the text does not match the pattern, parse throws and null is returned.
     */
    public Date getTodayDate() {
        try {
            SimpleDateFormat srcSdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");
            return srcSdf.parse(DateFormat.getDateTimeInstance().format(new Date()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sends the student's uid, standard and division to the dashboard endpoint and adds the
     * returned new counts to the tiles. Without a network connection nothing happens and counts
     * stay as built.
     */
    private void getDashBoardItem() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            ApiInterface request = ApiClient.getClient().create(ApiInterface.class);
            final String studentUId = PrefUtils.getString("STUDENTUID", "");
            String standard = PrefUtils.getString("student_Standard", "");
            String division = PrefUtils.getString("student_Division", "");

            // Standard and division are empty strings when they are unset in preferences.
            Call<DashboardResponse> call = request.dashboard(new DashboardPost(studentUId, standard, division));
            // The request runs asynchronously; the callback later applies the result to this
            // instance's fields and adapter.
            call.enqueue(new retrofit2.Callback<DashboardResponse>() {
                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    try {
                        // A null body throws here, and the catch below leaves the counts
                        // unchanged.
                        for (Dashboard dashboard : response.body().getDashboard()) {
                            Dashboard_item item = dashboard_items.get(dashboard.getFieldName());
                            // Only entries whose field name matches a tile title and whose exists
                            // flag is 1 count. Example: a tile at 2 with newCount 3 becomes 5;
                            // counts keep growing until a tap resets them.
                            if (item != null && dashboard.getExists() == 1) {
                                item.setDashboardCount(item.getDashboardCount() + dashboard.getNewCount());
                            }
                        }
                        // Captured before dashboardList is replaced below, to decide between an
                        // update and an insert.
                        boolean stored = dashboardList != null;
                        // The timestamp is written with DASHBOARD_TIME so that setRecyclerViewData
                        // can parse it later for the one-hour check.
                        dashboardList = new DashboardList(studentUId, dashboard_items, titles, new SimpleDateFormat(DASHBOARD_TIME).format(new Date()));
                        if (stored) {
                            databaseHelper.updateDashBoardItem(studentUId, new Gson().toJson(dashboardList));
                        } else {
                            databaseHelper.insertDashBoardItem(studentUId, new Gson().toJson(dashboardList));
                        }
                        // Pushes the updated map and titles into the existing adapter so the new
                        // counts appear.
                        dashboardAdapter.resetData(dashboard_items, titles);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }

                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    // A failed request is only logged; nothing retries it, and the counts stay as
                    // they were.
                    Log.e("ContentValues", t.toString());
                }
            });
        }
    }

    //checking the permission
    public static void checkPermission() {
        // Checks with the application context but requests through the static activity set in
        // onCreate; when the permission is already granted, nothing happens.
        boolean granted = ContextCompat.checkSelfPermission(MainApplication.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_STORAGE);
        }
    }

    /**
     * Static dialog handle that OnAlertDailogCancelButtonPressed dismisses when it is set.
     */
    private static DialogInterface mDialog;

    @Override
    public void onBackPressed() {
        if (exit) {
            // A second press within three seconds closes the whole task.
            finishAffinity(); // finish activity
        } else {
            Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
            exit = true;
            // Clears the latch after 3000 ms, so a later single press only shows the toast again.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    exit = false;
                }
            }, 3 * 1000);

        }
    }

    @Override
    public void onRefresh() {
        // Without a network connection the spinner is stopped and no request is made.
        if(NetworkUtil.isNetworkAvailable(this)){
            swipeView.setRefreshing(true);
            refreshPage("");
        }else{
            swipeView.setRefreshing(false);
        }
    }
    /**
     * Downloads the user's student and staff profiles by phone number, stores them through
     * LoginActivityNew, then restarts the dashboard so the next build reads the new data.
     */
    private void refreshPage(String phone) {
        // The swipe spinner is hidden at once, and the progress dialog stands in for it during the
        // request.
        swipeView.setRefreshing(false);
        loading = new ProgressDialog(DashboardActivity.this);
        loading.setTitle("Refreshing...");
        loading.setMessage("Please wait...");
        loading.show();
        loading.setCancelable(true);
        loading.setCanceledOnTouchOutside(false);
        try {
            ApiInterface request = ApiClient.getClient().create(ApiInterface.class);
            String phoneNumber = "";
            // Here an unset login type falls back to "staff", so the staff phone is sent.
            if (PrefUtils.getString("logintype", "staff").equalsIgnoreCase("staff")) {
                phoneNumber = PrefUtils.getString("satffphone", "");
            } else {
                // Students send the father's and mother's phones joined by "-"; with both unset
                // the value is just "-".
                phoneNumber = PrefUtils.getString("student_Father_Phone", "") + "-" + PrefUtils.getString("student_MotherPhone", "");
            }
            Call<LoginUserDetailsResponse> userDetails = request.refreshUserDashboard(new RefreshDashboardPost(phoneNumber));
            userDetails.enqueue(new retrofit2.Callback<LoginUserDetailsResponse>() {
                @Override
                public void onResponse(Call<LoginUserDetailsResponse> call, Response<LoginUserDetailsResponse> response) {
                    try{
                        loading.dismiss();
                        System.out.println("message...." + response.body().getMessage());
                        // Treated as success when the message is 1 or either profile list is
                        // present.
                        if (response.body().getMessage() == 1 || response.body().getStudent() != null || response.body().getStaff() != null) {
                            if (response.body().getStudent() != null) {
                                List<Student> studentList = response.body().getStudent();
                                for (int count = 0; count < studentList.size(); count++) {
                                    // Each returned student is stored through
                                    // LoginActivityNew.addStudent; staff are stored the same way
                                    // below.
                                    LoginActivityNew.addStudent(studentList.get(count));
                                }
                            }
                            if (response.body().getStaff() != null) {
                                List<Staff> staffList = response.body().getStaff();
                                for (int staffcout = 0; staffcout < staffList.size(); staffcout++) {
                                    LoginActivityNew.addStaff(staffList.get(staffcout));
                                }
                            }
                            // Starts a fresh dashboard and finishes this one, so the rebuild reads
                            // the updated profiles.
                            Intent intent = new Intent(MainApplication.getContext(), DashboardActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            if (loading != null) {
                                loading.dismiss();
                            }
                            Toast.makeText(DashboardActivity.this,"Sorry! couldn't refresh",Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        // Any exception, including a null body, dismisses the dialog and prints
                        // the message.
                        if (loading != null) {
                            loading.dismiss();
                        }
                        System.out.println("Result: " + e.getMessage());
                    }
                }
                @Override
                public void onFailure(Call<LoginUserDetailsResponse> call, Throwable t) {
                    // Only logs; the dialog stays open until the user cancels it, which
                    // setCancelable(true) allows.
                    Log.e("sd",t.toString());
                }
            });
        } catch (Exception e) {
            // An error while building the request dismisses the dialog at once.
            loading.dismiss();
            e.getMessage();
        }
    }
}
