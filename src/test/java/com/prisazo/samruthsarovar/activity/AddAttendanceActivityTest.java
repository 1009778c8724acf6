/*
 * Robolectric tests for the staff attendance screen of standard 5, division A. They cover marking
 * students, submitting online, storing marks on the device while offline, and keeping the screen
 * open on a server error. open logs in staff 501 through preferences and waits until the expected
 * number of rows is listed. submit walks through the absent-list dialog and the YES confirmation.
 * Server marks are matched by uid and today's date.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AddAttendanceActivityTest extends ServerTest {

    private AddAttendanceActivity activity;
    private RecyclerView list;

    private void open() throws Exception {
        // Two rows are the two seeded students of the class.
        open(2);
    }

    private void open(int rows) throws Exception {
        // Preferences are written before setup(), which runs the activity's creation and its first
        // load.
        PrefUtils.putString("logintype", "staff");
        PrefUtils.putString("stafftype", "school");
        PrefUtils.putString("staffid", "501");
        Intent intent = new Intent(app, AddAttendanceActivity.class).putExtra("categoryname", "Attendance")
                .putExtra("standard", "5").putExtra("division", "A");
        activity = Robolectric.buildActivity(AddAttendanceActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        // Rows arrive asynchronously, from the server or the device cache, so the looper runs
        // until the count matches.
        idleUntil(() -> list.getChildCount() == rows);
    }

    private String status(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.attendanceStatus)).getText().toString();
    }

    /** Submits, checks the absent list, and confirms with YES. */
    private void submit(String absentName) {
        activity.findViewById(R.id.submitPressed).performClick();
        Dialog absentList = ShadowDialog.getLatestDialog();
        // The absent dialog's first item must be the one student toggled to absent.
        assertEquals(absentName, ((ListView) absentList.findViewById(R.id.list_slidermenu)).getAdapter().getItem(0));
        absentList.findViewById(R.id.cancel_alert_dailog).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private String stored(String uid) {
        // Gives the status of today's server mark for the student, or - when none exists, so a
        // mark kept only on the device shows as -.
        return server.rows("attendance", "uid", uid).stream()
                .filter(r -> r.get("date").getAsString().equals(LocalDate.now().toString())).map(r -> r.get("status").getAsString()).findFirst().orElse("-");
    }

    @Test
    public void marksTodayAndTheClassListAndTheNextVisitShowIt() throws Exception {
        open();
        activity.OnsearchButtonPressed(activity.findViewById(R.id.toolbar_date));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_editTextSearch).getVisibility());
        // Every student starts as Present. The expand button toggles the row to Absent and raises
        // the absent count to 1.
        assertEquals("Present", status(0));
        list.getChildAt(0).findViewById(R.id.expand_button).performClick();
        assertEquals("Absent", status(0));
        assertEquals("1", text(activity, R.id.tvAbsentStudent));
        submit("Anu Menon");
        idleUntil(() -> activity.isFinishing());
        assertEquals("Successfully added", lastToast());
        // Status 0 is absent and 1 is present. 1001, the toggled first row, is absent and 1002
        // stays present.
        assertEquals("0 1", stored("1001") + " " + stored("1002"));

        // On finishing, the screen starts the staff class list, whose only class row shows 1/2
        // after one of two students was marked absent.
        StaffActivity classes = Robolectric.buildActivity(StaffActivity.class, nextStarted(activity)).setup().get();
        RecyclerView classList = classes.findViewById(R.id.list);
        idleUntil(() -> classList.getChildCount() == 1);
        assertEquals("1/2", ((TextView) classList.getChildAt(0).findViewById(R.id.number_count)).getText().toString());

        // Reopening the screen loads today's marks back, first row absent and second present.
        open();
        assertEquals("Absent Present", status(0) + " " + status(1));
    }

    @Test
    public void offlineTheMarksAreStoredOnTheDeviceAndUpdatedThere() throws Exception {
        open();
        // The second student is toggled first and submitted offline, which inserts a device row.
        list.getChildAt(1).findViewById(R.id.expand_button).performClick();
        setOnline(false);
        submit("Arjun Nair");
        idleUntil(() -> "Successfully data  has been inserted.".equals(lastToast()));
        list.getChildAt(0).findViewById(R.id.expand_button).performClick();
        // The second offline submit updates that same row, keeping the first toggle, so both
        // students end absent.
        submit("Anu Menon");
        idleUntil(() -> "Successfully data  has been updated.".equals(lastToast()));

        Cursor c = new DatabaseHelper(app).selectAllOfflineAttendanceStatus(LocalDate.now().toString(), "5", "A");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // Marks are kept as uid-status pairs joined by commas.
        assertEquals("1001-0,1002-0", c.getString(c.getColumnIndex("attendacestatus")));
        // Status 1 is Constant.OFFLINE: the row is kept on the device, to be sent later.
        assertEquals(1, c.getInt(c.getColumnIndex("status")));
        // Nothing reached the server.
        assertEquals("-", stored("1001"));

        // a student added to the class later has no pair in the stored string
        JsonObject added = server.row("students", "student_UID", "1002").deepCopy();
        // The copy of student 1002 gets a new uid and roll number 3.
        added.addProperty("student_UID", "1005");
        added.addProperty("student_roll_number", 3);
        server.table("students").add(added);
        setOnline(true);
        RecyclerView cached = Robolectric.buildActivity(AllStudentDetailActivity.class, new Intent(app, AllStudentDetailActivity.class)
                .putExtra("standard", "5").putExtra("division", "A")).setup().get().findViewById(R.id.recycler_view);
        // Online, the student detail screen loads all three students, so the offline attendance
        // screen can list them.
        idleUntil(() -> cached.getChildCount() == 3);
        setOnline(false);
        open(3);
        // The first two rows take their marks from the stored string, and both are absent.
        assertEquals("Absent Absent", status(0) + " " + status(1));
    }

    @Test
    public void aServerErrorKeepsTheScreenAndItsMarks() throws Exception {
        // The stub answers addAttendance with 0, which the screen treats as a server error.
        server.on("addAttendance", b -> server.answer("0"));
        open();
        list.getChildAt(0).findViewById(R.id.expand_button).performClick();
        submit("Anu Menon");
        idleUntil(() -> "Server error".equals(lastToast()));
        // The screen stays open and keeps the unsent mark, so the user can submit again.
        assertFalse(activity.isFinishing());
        assertEquals("Absent", status(0));
    }
}
