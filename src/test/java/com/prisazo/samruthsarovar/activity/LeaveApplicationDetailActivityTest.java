/*
 * Checks the leave list screen for a student, for staff, offline from its local cache, and after
 * switching between sibling profiles stored on the phone. The list helper lays the RecyclerView
 * out so its rows exist as child views, and open waits until the adapter holds the expected number
 * of rows. The preferences written before each open decide whose applications are listed and
 * whether the compose button shows.
 */
package com.prisazo.samruthsarovar.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.Student;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LeaveApplicationDetailActivityTest extends ServerTest {

    private static RecyclerView list(LeaveApplicationDetailActivity a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Measuring and laying out the list in a 480 by 2000 area makes its rows exist as child
        // views, which getChildAt relies on.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private LeaveApplicationDetailActivity open(int count) throws Exception {
        LeaveApplicationDetailActivity a = Robolectric.setupActivity(LeaveApplicationDetailActivity.class);
        idleUntil(() -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == count);
        return a;
    }

    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void studentSeesOwnApplicationsWithStatus() throws Exception {
        loginPrefsAsStudent("1001", "5", "A");
        LeaveApplicationDetailActivity a = open(1);
        View row = list(a).getChildAt(0);
        assertEquals("Fever", shown(row, R.id.tv_leaveApplicationTitle));
        assertEquals("Name: Anu Menon", shown(row, R.id.tv_name));
        assertEquals("UID: 1001", shown(row, R.id.tv_uid));
        // The start and end dates are shown as dd-MM-yyyy and joined by a single hyphen.
        assertEquals("18-06-2026-19-06-2026", shown(row, R.id.leaveApplicationDate));
        assertEquals("Approved", shown(row, R.id.tv_status));
        a.findViewById(R.id.toolbar_ComposeNewMessage).performClick();
        assertEquals(LeaveApplicationActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void staffSeeEveryStudentsApplications() throws Exception {
        // a parent's profile was used on this phone before
        loginPrefsAsStudent("1001", "5", "A");
        // With the login type switched to staff over the student preferences, the screen must list
        // every student's applications, not only 1001's.
        PrefUtils.putString("logintype", "staff");
        PrefUtils.putString("staffid", "502");
        LeaveApplicationDetailActivity a = open(2);
        assertEquals("UID: 1003", shown(list(a).getChildAt(1), R.id.tv_uid));
        // This row shows a single date instead of a start-end range.
        assertEquals("22-06-2026", shown(list(a).getChildAt(1), R.id.leaveApplicationDate));
        // Staff are not offered the compose button.
        assertEquals(View.GONE, a.findViewById(R.id.toolbar_ComposeNewMessage).getVisibility());
    }

    @Test
    public void listIsCachedAndShownOffline() throws Exception {
        loginPrefsAsStudent("1001", "5", "A");
        open(1);
        // The first open fills the local cache; with the network off, the second open must show
        // the same row from it.
        setOnline(false);
        LeaveApplicationDetailActivity a = open(1);
        assertEquals("Fever", shown(list(a).getChildAt(0), R.id.tv_leaveApplicationTitle));
        // and online when the server has none
        setOnline(true);
        // With the leave table removed, the expected row can only come from the local cache.
        server.tables.remove("leave");
        assertEquals("Fever", shown(list(open(1)).getChildAt(0), R.id.tv_leaveApplicationTitle));
    }

    @Test
    public void siblingPhotoSwitchesToTheOtherChild() throws Exception {
        // The database manager is set up before addStudent stores two sibling profiles; 1001 is
        // added last and is the current one.
        DatabaseManager.initializeInstance(new DatabaseHelper(app));
        Gson gson = new Gson();
        LoginActivityNew.addStudent(gson.fromJson(server.row("students", "student_UID", "1003"), Student.class));
        LoginActivityNew.addStudent(gson.fromJson(server.row("students", "student_UID", "1001"), Student.class));
        LeaveApplicationDetailActivity a = open(1);
        // Clicking the toolbar photo makes the other sibling, 1003, current, finishes this screen
        // and starts it again.
        a.findViewById(R.id.toolbar_student_photo_id).performClick();
        assertEquals("1003", PrefUtils.getString("STUDENTUID", ""));
        assertTrue(a.isFinishing());
        assertEquals(LeaveApplicationDetailActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        LeaveApplicationDetailActivity b = open(1);
        // The reopened screen lists 1003's own application instead of 1001's.
        assertEquals("Family function", shown(list(b).getChildAt(0), R.id.tv_leaveApplicationTitle));
    }
}
