/*
 * Robolectric tests for the staff class list. Each row is one class with a count for the chosen
 * category and buttons that open that class's screens. open() sets the login type, the staff type
 * and the category before launching. firstRow() waits for the list and requires exactly one class.
 * Counts come from server rows, and the list is checked again offline from the cache.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;

public class StaffActivityTest extends ServerTest {

    /**
     * Writes the preferences before building the activity, because they must already be set when
     * it is created.
     */
    private StaffActivity open(String staffType, String category) {
        PrefUtils.putString("logintype", "staff");
        PrefUtils.putString("stafftype", staffType);
        return Robolectric.buildActivity(StaffActivity.class, new Intent(app, StaffActivity.class).putExtra("categoryname", category)).setup().get();
    }

    /**
     * Waits until the list has a child view, then fails unless the adapter holds exactly one
     * class.
     */
    private View firstRow(StaffActivity a) throws Exception {
        RecyclerView list = a.findViewById(R.id.list);
        idleUntil(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        return list.getChildAt(0);
    }

    private static String count(View row) {
        return ((TextView) row.findViewById(R.id.number_count)).getText().toString();
    }

    /**
     * Appends a row to the named server table with only the class fields set.
     */
    private void addRow(String table, String standard, String division) {
        JsonObject row = new JsonObject();
        row.addProperty("standard", standard);
        row.addProperty("division", division);
        server.table(table).add(row);
    }

    @Test
    public void attendanceListCountsTodayAndItsButtonsOpenTheClassScreens() throws Exception {
        // One student is marked present today, so the school class shows 1 present out of 2.
        markToday("1002");
        StaffActivity school = open("school", "Attendance");
        View row = firstRow(school);
        assertEquals("1/2", count(row));
        row.findViewById(R.id.linearLayoutAddUser).performClick();
        Intent add = nextStarted(school);
        assertEquals(AddAttendanceActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("5", add.getStringExtra("standard"));
        assertEquals("A", add.getStringExtra("division"));
        row.findViewById(R.id.linearLayoutViewUser).performClick();
        assertEquals(AllStudentDetailActivity.class.getName(), nextStarted(school).getComponent().getClassName());

        // For the college staff type the class is 11, no one is marked, so the count is 0/2. The
        // add button opens the college attendance screen.
        StaffActivity college = open("college", "Attendance");
        row = firstRow(college);
        assertEquals("0/2", count(row));
        row.findViewById(R.id.linearLayoutAddUser).performClick();
        add = nextStarted(college);
        assertEquals(AddCollegeAttendanceActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("11", add.getStringExtra("standard"));
    }

    @Test
    public void categoriesCountTheirRowsAndTheListIsShownOfflineFromTheCache() throws Exception {
        addRow("assignments", "5", "A");
        addRow("assignments", "5", "A");
        addRow("assignments", "11", "B");
        addRow("workdone", "5", "A");
        // the seed holds one assignment and one workdone of 5 A
        assertEquals("3", count(firstRow(open("school", "Assignments"))));
        assertEquals("2", count(firstRow(open("school", "Workdone"))));
        View row = firstRow(open("school", "Student Details"));
        assertEquals("2", count(row));
        // Student Details shows the student count and hides the add button.
        assertEquals(View.GONE, row.findViewById(R.id.linearLayoutAddUser).getVisibility());

        setOnline(false);
        // Offline, Workdone still shows 2 from the cache. College attendance offline shows only a
        // toast.
        assertEquals("2", count(firstRow(open("school", "Workdone"))));
        open("college", "Attendance");
        assertEquals("Please connect internet", lastToast());
    }

    @Test
    public void aClassAddedLaterShowsInTheOfflineList() throws Exception {
        firstRow(open("school", "Student Details"));
        // Copies class 5 and renames its division to B, giving the school a second class once the
        // first fetch has happened.
        JsonObject added = server.row("classes", "standard_name", "5").deepCopy();
        added.addProperty("standard_division_name", "B");
        server.table("classes").add(added);
        RecyclerView list = open("school", "Student Details").findViewById(R.id.list);
        idleUntil(() -> list.getChildCount() == 2);

        // The offline list must also show both classes, so the cache must have been updated by the
        // second online open.
        setOnline(false);
        RecyclerView offline = open("school", "Student Details").findViewById(R.id.list);
        idleUntil(() -> offline.getChildCount() == 2);
    }
}
