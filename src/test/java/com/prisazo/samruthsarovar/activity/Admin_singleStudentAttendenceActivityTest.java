/*
 * Checks a student's attendance summary screen. Each month row shows its name, attended and
 * working days and a percentage. Totals sum all months, and tapping a month expands a calendar
 * grid that marks the stored days. markAnuAbsentToday() writes today's record through the school
 * attendance entry screen, which adds the current month to the list. Other tests cover rebuilding
 * the grid, a long list scrolled to its end, and a student with no records.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class Admin_singleStudentAttendenceActivityTest extends ServerTest {

    /**
     * Sets student login prefs for class 5 A before starting the screen. This also undoes the
     * staff prefs that markAnuAbsentToday() leaves behind.
     */
    private Admin_singleStudentAttendenceActivity open(String uid) {
        loginPrefsAsStudent(uid, "5", "A");
        return Robolectric.buildActivity(Admin_singleStudentAttendenceActivity.class,
                new Intent(app, Admin_singleStudentAttendenceActivity.class).putExtra("categoryname", "Attendance")).setup().get();
    }

    /** Staff marks today's attendance of 5 A with Anu absent. */
    private void markAnuAbsentToday() throws Exception {
        // The entry screen is used as school staff, so these prefs must be set before it is built.
        PrefUtils.putString("logintype", "staff");
        PrefUtils.putString("stafftype", "school");
        AddAttendanceActivity add = Robolectric.buildActivity(AddAttendanceActivity.class, new Intent(app, AddAttendanceActivity.class)
                .putExtra("categoryname", "Attendance").putExtra("standard", "5").putExtra("division", "A")).setup().get();
        RecyclerView students = add.findViewById(R.id.recycler_view);
        idleUntil(() -> students.getChildCount() == 2);
        students.getChildAt(0).findViewById(R.id.expand_button).performClick();
        add.findViewById(R.id.submitPressed).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_alert_dailog).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the screen to finish ensures that the save has completed before the summary
        // is opened.
        idleUntil(() -> add.isFinishing());
    }

    /**
     * Joins the month name, the "attended/working" count and the percentage, for example "November
     * 1/2 50%".
     */
    private static String month(View row) {
        return ((TextView) row.findViewById(R.id.tv_parentMonth)).getText() + " " + ((TextView) row.findViewById(R.id.tv_parentworkingDays)).getText()
                + " " + ((TextView) row.findViewById(R.id.tv_parentPercentage)).getText();
    }

    @Test
    public void monthsAndTheCalendarShowTheStoredDaysWithTheOneMarkedToday() throws Exception {
        markAnuAbsentToday();
        Admin_singleStudentAttendenceActivity a = open("1001");
        RecyclerView months = a.findViewById(R.id.recycler_view);
        // Three rows: the October and November already stored, plus the current month created by
        // today's mark.
        idleUntil(() -> months.getChildCount() == 3);
        assertEquals("October 2/2 100%", month(months.getChildAt(0)));
        assertEquals("November 1/2 50%", month(months.getChildAt(1)));
        View current = months.getChildAt(2);
        // The current month holds only today's absent day, so it shows 0 of 1 and 0%.
        assertEquals(LocalDate.now().getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " 0/1 0%", month(current));
        // Totals add up the months: 2+2+1 = 5 working days and 2+1+0 = 3 attended, and 3/5 gives
        // 60%.
        assertEquals("5 3 60%", text(a, R.id.totalWorkingDays) + " " + text(a, R.id.totalAttendeddays) + " " + text(a, R.id.totalAttendancePer));

        current.findViewById(R.id.layout_parent).performClick();
        GridView calendar = current.findViewById(R.id.gridview);
        idleUntil(() -> calendar.getChildCount() > 0);
        TextView today = null;
        // A day number can appear in more than one cell, so the cell is picked only when it has
        // today's number and white text. If no cell matches, today stays null and the next line
        // fails.
        for (int i = 0; i < calendar.getChildCount(); i++) {
            TextView day = (TextView) calendar.getChildAt(i);
            if (day.getText().toString().equals(String.valueOf(LocalDate.now().getDayOfMonth())) && day.getCurrentTextColor() == Color.WHITE) today = day;
        }
        // The marked cell's fill colour must equal this exact value.
        assertEquals(0xFFC62828, ((GradientDrawable) today.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void aCalendarAskedForItsDaysAgainStillMarksThem() throws Exception {
        Admin_singleStudentAttendenceActivity a = open("1001");
        RecyclerView months = a.findViewById(R.id.recycler_view);
        // Without a mark made today, only the two stored months appear.
        idleUntil(() -> months.getChildCount() == 2);
        months.getChildAt(1).findViewById(R.id.layout_parent).performClick();
        GridView calendar = months.getChildAt(1).findViewById(R.id.gridview);
        idleUntil(() -> calendar.getChildCount() > 0);
        // the grid asks for every day again, on fresh cells
        calendar.setAdapter(calendar.getAdapter());
        idleFor(100);
        int marked = 0;
        // Counts cells that have any background. November has two stored days, so two cells must
        // be marked.
        for (int i = 0; i < calendar.getChildCount(); i++) if (calendar.getChildAt(i).getBackground() != null) marked++;
        assertEquals(2, marked);
    }

    @Test
    public void aMonthScrolledIntoViewOpensItsCalendar() throws Exception {
        // a day in each month from January 2025 to September 2026, before the seeded October and November
        for (int m = 0; m < 21; m++) {
            markToday("1001");
            JsonArray days = server.table("attendance");
            // markToday() adds a row dated today, and this line moves that newest row back to its
            // target month.
            days.get(days.size() - 1).getAsJsonObject().addProperty("date", LocalDate.of(2025, 1, 5).plusMonths(m).toString());
        }
        Admin_singleStudentAttendenceActivity a = open("1001");
        RecyclerView months = a.findViewById(R.id.recycler_view);
        // 23 months = the 21 added here + October + November.
        idleUntil(() -> months.getAdapter() != null && months.getAdapter().getItemCount() == 23);
        // Scrolling far past the end brings the last month on screen, so the check runs on a row
        // bound during the scroll.
        months.scrollBy(0, 20000);
        View last = months.getChildAt(months.getChildCount() - 1);
        assertEquals("November 1/2 50%", month(last));
        last.findViewById(R.id.layout_parent).performClick();
        idleUntil(() -> last.findViewById(R.id.ll_child_items).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aStudentWithNoDaysSeesTheBlankView() throws Exception {
        // Student 1002 has no attendance rows, so the blank view replaces the list.
        Admin_singleStudentAttendenceActivity a = open("1002");
        idleUntil(() -> a.findViewById(R.id.tvblank).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.recycler_view).getVisibility());
    }
}
