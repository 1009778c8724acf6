/*
 * Robolectric tests of the dashboard screen, run against the stub server that ServerTest provides.
 * Each test first stores profiles with login, then builds the activity with open. It then reads or
 * taps tiles in the dashboard's list. The helpers row, badge, tap and tapAll lay that list out at
 * a fixed size so every tile has a view, and they report the screen each tap starts. The stub
 * server's tables, the app's SQLite database and the PrefUtils values carry state between steps.
 * Tests change the server's rows to drive new-item counts, refreshes, profile switches and logout.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.Dashboard;
import com.prisazo.samruthsarovar.model.DashboardPost;
import com.prisazo.samruthsarovar.model.Staff;
import com.prisazo.samruthsarovar.model.Student;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DashboardActivityTest extends ServerTest {

    /** Stores the server's profiles as login does; the last one is the current profile. */
    static void login(StubServer server, Context context, String... ids) {
        DatabaseManager.initializeInstance(new DatabaseHelper(context));
        for (String id : ids) {
            // An id is tried against the students table first; only when no student row has it is
            // the staff row with that id read instead.
            JsonObject student = server.row("students", "student_UID", id);
            if (student != null) LoginActivityNew.addStudent(new Gson().fromJson(student, Student.class));
            else LoginActivityNew.addStaff(new Gson().fromJson(server.row("staff", "staffid", id), Staff.class));
        }
    }

    /**
     * Builds the activity through its full start-up with the given intent, which may be null, then
     * idles 100 ms so work the screen posts on start-up has run before a test reads it.
     */
    private DashboardActivity open(Intent intent) throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        idleFor(100);
        return dashboard;
    }

    /** A tile, laid out in a list tall enough for every tile. */
    private static View row(DashboardActivity dashboard, int position) {
        RecyclerView list = dashboard.findViewById(R.id.recycler_view);
        // Measuring exactly 480 by 4000 makes the layout manager bind a view for every tile; in a
        // shorter list, findViewByPosition would return null for tiles laid out of sight.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A tile's count badge, "" when hidden. */
    private static String badge(DashboardActivity dashboard, int position) {
        TextView count = row(dashboard, position).findViewById(R.id.dashBoardItemCount);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** Taps a tile through the list's touch listener; the screen it starts, or null. */
    private Intent tap(DashboardActivity dashboard, int position) {
        RecyclerView list = dashboard.findViewById(R.id.recycler_view);
        // The press and release land 5 pixels inside the tile's top-left corner, 10 ms apart at
        // the same point, so the list's touch listener reads them as a tap on that tile.
        float y = row(dashboard, position).getTop() + 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, y, 0));
        return nextStarted(dashboard);
    }

    /** The screen (and category) that each tile starts, "-" for none. */
    private List<String> tapAll(DashboardActivity dashboard) {
        List<String> started = new ArrayList<>();
        // Counting starts at 1 because position 0 is the profile header that header reads, not a
        // tile; the item count is read again on each pass.
        for (int p = 1; p < ((RecyclerView) dashboard.findViewById(R.id.recycler_view)).getAdapter().getItemCount(); p++) {
            Intent next = tap(dashboard, p);
            String category = next == null ? null : next.getStringExtra("categoryname");
            // The short class name is relative to the app package, so substring(10) drops the ten
            // characters of ".activity.", turning ".activity.AssignmentActivity" plus the extra
            // "Assignments" into "AssignmentActivity/Assignments".
            started.add(next == null ? "-" : next.getComponent().getShortClassName().substring(10) + (category == null ? "" : "/" + category));
        }
        return started;
    }

    private static String header(DashboardActivity dashboard) {
        View h = row(dashboard, 0);
        // The same three views hold name, uid and standard for a student, and name, phone and
        // staff id for staff, as in "Rekha Thomas|9876543220|501".
        return text(h, R.id.tv_studentname) + "|" + text(h, R.id.tv_studentuid) + "|" + text(h, R.id.tv_studentstandard);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Reads the row count and closes the cursor, so a test can call it inline on a fresh query.
     */
    private int count(Cursor c) {
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void studentTilesStartTheirScreens() throws Exception {
        login(server, app, "1002");
        DashboardActivity dashboard = open(null);
        assertEquals("Arjun Nair |1002|5 A", header(dashboard));
        // Thirteen tiles follow the header; the thirteenth starts no screen, so tapAll records "-"
        // for it.
        assertEquals(Arrays.asList("ProfileActivity", "MessageCenterActivity", "AssignmentActivity/Assignments",
                "Admin_singleStudentAttendenceActivity/Attendance", "TimeTableActivity", "LeaveApplicationDetailActivity",
                "ExamActivity/Exam Time Table", "ReportCardActivity/Report Card", "CircularActivity/Circular",
                "FeeDetailsActivity/Fee Details", "PhotoAlbumActivity", "FeedbackActivity", "-"), tapAll(dashboard));
        // The last tile opens a dialog instead of a screen; logoutDeletesProfilesOnlyAfterYes
        // answers that dialog at position 13.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void staffTilesAndInternalMenuStartTheirScreens() throws Exception {
        login(server, app, "501");
        DashboardActivity dashboard = open(null);
        assertEquals("Rekha Thomas|9876543220|501", header(dashboard));
        // Staff get three tiles; the second starts another DashboardActivity, which is the
        // internal menu checked below.
        assertEquals(Arrays.asList("ProfileStaffActivity", "DashboardActivity", "FeedbackActivity", "-"), tapAll(dashboard));

        // The intent from tapping tile 2 builds a second dashboard, and the first one finishes as
        // it hands over.
        DashboardActivity internal = open(tap(dashboard, 2));
        assertTrue(dashboard.isFinishing());
        assertEquals(Arrays.asList("MessageCenterActivitystaff", "StaffActivity/Attendance", "StaffActivity/Assignments",
                "LeaveApplicationDetailActivity", "StaffActivity/Workdone", "StaffActivity/Student Details"), tapAll(internal));
    }

    @Test
    public void newItemsShowAsCountsAndATapClearsOne() throws Exception {
        login(server, app, "1001");
        DashboardActivity dashboard = open(null);
        // The counts only show once the server's reply is in, so the test waits for the Message
        // Center badge before checking it.
        idleUntil(() -> !badge(dashboard, 2).isEmpty());
        assertEquals("3", badge(dashboard, 2));
        // Position 8 is the Report Card tile in the student order listed in
        // studentTilesStartTheirScreens.
        assertEquals("1", badge(dashboard, 8));

        assertEquals(MessageCenterActivity.class.getName(), tap(dashboard, 2).getComponent().getClassName());
        // built again from the stored list: the tapped count stays cleared, the other stays
        DashboardActivity again = open(null);
        assertEquals("", badge(again, 2));
        assertEquals("1", badge(again, 8));
    }

    @Test
    public void aFetchAnHourLaterAddsToTheUntappedCounts() throws Exception {
        login(server, app, "1001");
        DashboardActivity dashboard = open(null);
        // Position 9 is the Circular tile; 2 is the count of circulars new for this student on the
        // first fetch.
        idleUntil(() -> !badge(dashboard, 9).isEmpty());
        assertEquals("2", badge(dashboard, 9));
        tap(dashboard, 2);
        // Two copies of a class 5 circular are dated far in the future, so they are newer than any
        // recorded dashboard call.
        for (int i = 0; i < 2; i++) {
            JsonObject circular = server.row("circulars", "standard", "5").deepCopy();
            circular.addProperty("created", "2999-01-01 00:00:00");
            server.table("circulars").add(circular);
        }
        // a marker that a dashboard call would overwrite, earlier than the new circulars only
        server.row("dashboard_calls", "uid", "1001").addProperty("time", "2998-12-31 00:00:00");
        // within the hour: the stored counts, no request
        assertEquals("2", badge(open(null), 9));
        // The marker is unchanged, which shows the dashboard sent no request while its stored list
        // was under an hour old.
        assertEquals("2998-12-31 00:00:00", server.row("dashboard_calls", "uid", "1001").get("time").getAsString());

        DatabaseHelper db = new DatabaseHelper(app);
        String stored = stored("SELECT dashboradItem FROM dashboardItems WHERE uid = '1001'");
        JsonObject list = new Gson().fromJson(stored, JsonObject.class);
        // Backdates the stored list's time by 3,700 seconds, 100 seconds past an hour, so the next
        // open fetches again; the pattern gives strings such as "Jan 05, 2026 03:04:05 PM".
        list.addProperty("time", new java.text.SimpleDateFormat("MMM dd, yyyy hh:mm:ss a").format(new java.util.Date(System.currentTimeMillis() - 3700_000)));
        db.updateDashBoardItem("1001", list.toString());
        DashboardActivity later = open(null);
        // The badge goes from 2 to 4: the server counts the two circulars dated after the marker,
        // and they are added to the untapped stored count.
        idleUntil(() -> "4".equals(badge(later, 9)));
        // Message Center was cleared by the tap and no message is newer than the marker, so its
        // badge stays hidden.
        assertEquals("", badge(later, 2));
    }

    @Test
    public void serverCountsOnlyItemsNewSinceTheLastCall() throws Exception {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        DashboardPost post = new DashboardPost("1001", "5", "A");
        // The first call for 1001 counts all three messages; the second straight after finds none
        // newer than the call the first one recorded.
        assertEquals(3, counts(api, post).get("Message Center").intValue());
        assertEquals(0, counts(api, post).get("Message Center").intValue());

        // A copy of a message row dated far in the future is newer than the last call, so exactly
        // one message counts on the third call.
        JsonObject message = server.row("messages", null, null).deepCopy();
        message.addProperty("created", "2999-01-01 00:00:00");
        server.table("messages").add(message);
        Map<String, Integer> third = counts(api, post);
        assertEquals(1, third.get("Message Center").intValue());
        assertEquals(0, third.get("Report Card").intValue());
        // a student with no call yet: all of its items are new
        assertEquals(3, counts(api, new DashboardPost("1003", "11", "B")).get("Message Center").intValue());
    }

    /**
     * Runs the dashboard request synchronously and maps each entry's field name to its new count;
     * if two entries shared a name, the later one would win.
     */
    private static Map<String, Integer> counts(ApiInterface api, DashboardPost post) throws Exception {
        Map<String, Integer> out = new HashMap<>();
        for (Dashboard d : api.dashboard(post).execute().body().getDashboard()) out.put(d.getFieldName(), d.getNewCount());
        return out;
    }

    /**
     * Returns the first column of the first row, or null when the query matches no row, and closes
     * the cursor either way.
     */
    private String stored(String sql) {
        Cursor c = new DatabaseHelper(app).getReadableDatabase().rawQuery(sql, null);
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return value;
    }

    @Test
    public void pullToRefreshStoresProfilesAgainAndRestarts() throws Exception {
        login(server, app, "1001", "1003");
        // Only the server row changes here; the stored profile keeps "Kochi" until a refresh
        // succeeds.
        server.row("students", "student_UID", "1001").addProperty("student_city", "Kollam");
        DashboardActivity dashboard = open(null);
        // Offline, the refresh stores nothing and starts no screen, which the two checks below
        // confirm.
        setOnline(false);
        dashboard.onRefresh();
        idleFor(300);
        assertNull(nextStarted(dashboard));
        assertEquals("Kochi", stored("SELECT stdcity FROM StudentProfile WHERE studentuid = '1001'"));

        setOnline(true);
        // Online, the refresh rewrites the stored profiles, finishes the dashboard and starts a
        // new one that shows the fresh data.
        dashboard.onRefresh();
        idleUntil(dashboard::isFinishing);
        assertEquals(DashboardActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        assertEquals("Kollam", stored("SELECT stdcity FROM StudentProfile WHERE studentuid = '1001'"));

        // A staff profile is added after the two students, so it becomes the current profile for
        // the next refresh.
        login(server, app, "501");
        server.row("staff", "staffid", "501").addProperty("staff_designation", "Head Teacher");
        dashboard = open(null);
        dashboard.onRefresh();
        idleUntil(dashboard::isFinishing);
        assertEquals(DashboardActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        assertEquals("Head Teacher", stored("SELECT staffdes FROM StaffProfile"));

        // After the staff phone changes on the server, the refresh only shows the failure toast
        // and restarts nothing.
        server.row("staff", "staffid", "501").addProperty("staff_phone", "9000000000");
        dashboard = open(null);
        dashboard.onRefresh();
        idleUntil(() -> "Sorry! couldn't refresh".equals(lastToast()));
        assertNull(nextStarted(dashboard));
    }

    @Test
    public void toolbarAvatarSwitchesToTheOtherProfile() throws Exception {
        // 1003 is current as the last one stored; with two profiles, a tap on the photo switches
        // straight to the other profile with no chooser.
        login(server, app, "1001", "1003");
        DashboardActivity dashboard = open(null);
        dashboard.findViewById(R.id.toolbar_student_photo_id).performClick();
        assertEquals("1001", PrefUtils.getString("STUDENTUID", ""));
        assertTrue(dashboard.isFinishing());
        assertEquals("Anu Menon |1001|5 A", header(open(nextStarted(dashboard))));

        // Clears the student profiles so only the pair logged in next, staff 501 and student 1002,
        // can be switched between.
        new DatabaseHelper(app).deleteAllProfile();
        login(server, app, "501", "1002");
        dashboard = open(null);
        dashboard.findViewById(R.id.toolbar_student_photo_name).performClick();
        assertEquals("Rekha Thomas|9876543220|501", header(open(nextStarted(dashboard))));
    }

    @Test
    public void chooserOfThreeProfilesSwitchesToThePick() throws Exception {
        // Three profiles are stored, so the photo tap opens a chooser dialog rather than switching
        // directly.
        login(server, app, "501", "1001", "1003");
        DashboardActivity dashboard = open(null);
        dashboard.findViewById(R.id.toolbar_student_photo_id).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup rows = chooser.findViewById(R.id.layout_profile);
        assertEquals(4, rows.getChildCount());
        // Child 3 is the staff profile, as the logintype and header checked after the pick show.
        rows.getChildAt(3).performClick();
        assertFalse(chooser.isShowing());
        assertEquals("staff", PrefUtils.getString("logintype", ""));
        assertEquals("Rekha Thomas|9876543220|501", header(open(nextStarted(dashboard))));
    }

    @Test
    public void logoutDeletesProfilesOnlyAfterYes() throws Exception {
        login(server, app, "501", "1001", "1003");
        DatabaseHelper db = new DatabaseHelper(app);
        // A stored dashboard list for 1001 lets the last check confirm that logout deletes it too.
        db.insertDashBoardItem("1001", "{}");
        DashboardActivity dashboard = open(null);
        tap(dashboard, 13);
        // Answering no only closes the dialog; both student profiles are still stored.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(2, count(db.selectAllProfile()));

        tap(dashboard, 13);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
        // After yes, the student profiles, the staff profile and 1001's stored dashboard list are
        // all gone.
        assertEquals(0, count(db.selectAllProfile()) + count(db.selectStaffProfile()) + count(db.selectDashItem("1001")));
        // The joined string is empty only if each read returns "", so logintype must read ""
        // instead of its "student" default.
        assertEquals("", PrefUtils.getString("logintype", "student") + PrefUtils.getString("student_Name", "") + PrefUtils.getString("satffname", ""));
        assertTrue(dashboard.isFinishing());
    }
}
