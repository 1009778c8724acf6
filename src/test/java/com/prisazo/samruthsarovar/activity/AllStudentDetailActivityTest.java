/*
 * Checks the staff class roster screen. open() sets staff prefs, starts the screen with the
 * category and class extras, and waits for a given number of rows. The tests read row cells and
 * today's status, check which screen a tap opens for school or college staff, search the cached
 * list, and open a student profile. They also reopen offline to show that the list, including a
 * student added later, comes from the cache.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;

public class AllStudentDetailActivityTest extends ServerTest {

    private AllStudentDetailActivity activity;
    private RecyclerView list;

    private void open(String staffType, String standard, String division) throws Exception {
        // Uses the Attendance category and the two students that classes 5 A and 11 B have in the
        // test data.
        open("Attendance", staffType, standard, division, 2);
    }

    /**
     * Reassigns both fields, so each open() call makes the helpers read the newest screen.
     */
    private void open(String category, String staffType, String standard, String division, int rows) throws Exception {
        PrefUtils.putString("logintype", "staff");
        PrefUtils.putString("stafftype", staffType);
        Intent intent = new Intent(app, AllStudentDetailActivity.class).putExtra("categoryname", category)
                .putExtra("standard", standard).putExtra("division", division).putExtra("standardid", "1");
        activity = Robolectric.buildActivity(AllStudentDetailActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getChildCount() == rows);
    }

    /**
     * Reads a TextView's text from one row. The row must be bound, or getChildAt gives null.
     */
    private String cell(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheClassWithTodaysStatusAndATapOpensTheStudentsAttendance() throws Exception {
        // Only 1002 is marked, so Arjun's row shows "P" while Anu's row shows "A".
        markToday("1002");
        open("school", "5", "A");
        // Row 0 joins serial number, name, roll number, phone and today's status: "1 Anu 1001
        // 9876543210 A".
        assertEquals("1 Anu 1001 9876543210 A", cell(0, R.id.tv_serialNumber) + " " + cell(0, R.id.tv_parentName) + " "
                + cell(0, R.id.tv_rollNumber) + " " + cell(0, R.id.tv_parentPhonenumber) + " " + cell(0, R.id.tvAttendence));
        assertEquals("P", cell(1, R.id.tvAttendence));
        list.getChildAt(0).findViewById(R.id.linearLayoutListview).performClick();
        Intent next = nextStarted(activity);
        assertEquals(Admin_singleStudentAttendenceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("studentid"));

        // With college staff prefs, the same tap opens the college attendance screen instead of
        // the school one.
        open("college", "11", "B");
        list.getChildAt(1).findViewById(R.id.linearLayoutListview).performClick();
        next = nextStarted(activity);
        assertEquals(CollegeAttendenceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1004", next.getStringExtra("studentid"));
    }

    @Test
    public void searchFindsStudentsInTheCacheAndTheListIsShownOffline() throws Exception {
        open("school", "5", "A");
        EditText search = activity.findViewById(R.id.toolbar_editTextSearch);
        // A lowercase "arj" still finds "Arjun", so the search ignores case.
        search.setText("arj");
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("Arjun", cell(0, R.id.tv_parentName));
        // Searching by the number shown in the roll column finds Anu.
        search.setText("1001");
        idleUntil(() -> "Anu".equals(cell(0, R.id.tv_parentName)));
        search.setText("zz");
        assertEquals("No results found", text(activity, R.id.tvSearchResultNotFound));
        // With no match, the "No results found" text shows and the list is hidden instead of being
        // left empty.
        assertEquals(View.GONE, list.getVisibility());

        setOnline(false);
        // Offline, the screen still fills both rows from what the online open stored.
        open("school", "5", "A");
        assertEquals("Arjun", cell(1, R.id.tv_parentName));
    }

    @Test
    public void studentDetailsTapOpensTheStudentsProfile() throws Exception {
        open("Student Details", "school", "5", "A", 2);
        list.getChildAt(1).findViewById(R.id.linearLayoutListview).performClick();
        Intent next = nextStarted(activity);
        assertEquals("Student Details 5 A", next.getStringExtra("categoryname") + " " + next.getStringExtra("standard") + " " + next.getStringExtra("division"));
        StaffstudentprofileActivity profile = Robolectric.buildActivity(StaffstudentprofileActivity.class, next).setup().get();
        idleUntil(() -> "Arjun Nair".equals(text(profile, R.id.tv_studentname)));
    }

    @Test
    public void aStudentAddedLaterReachesTheCache() throws Exception {
        open("school", "5", "A");
        // The copy keeps the edits below from changing student 1002's own row.
        JsonObject added = server.row("students", "student_UID", "1002").deepCopy();
        added.addProperty("student_UID", "1005");
        added.addProperty("student_first_name", "Nila");
        added.addProperty("student_roll_number", 3);
        server.table("students").add(added);
        // Three rows prove that the new student was fetched. The search that follows finds the new
        // student by name.
        open("Attendance", "school", "5", "A", 3);
        ((EditText) activity.findViewById(R.id.toolbar_editTextSearch)).setText("nil");
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("1005", cell(0, R.id.tv_rollNumber));

        setOnline(false);
        // Offline, three rows must still appear, so the cache was updated with the student added
        // later.
        open("Attendance", "school", "5", "A", 3);
    }
}
