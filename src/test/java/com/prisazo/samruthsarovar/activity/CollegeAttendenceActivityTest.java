/*
 * Checks the college attendance months screen. The test first marks today for class 11 B through
 * the staff entry screen, with student 1003 set absent. It then opens the months as student 1004,
 * and as staff for student 1003. It checks the totals, the month percentage and each day's seven
 * period letters. It also checks that a month's days still show after going offline.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;

public class CollegeAttendenceActivityTest extends ServerTest {

    private CollegeAttendenceActivity activity;
    private RecyclerView months;

    /**
     * Replaces both fields and waits until the given number of month rows is bound.
     */
    private void open(Intent intent, int monthCount) throws Exception {
        activity = Robolectric.buildActivity(CollegeAttendenceActivity.class, intent).setup().get();
        months = activity.findViewById(R.id.recycler_view);
        idleUntil(() -> months.getChildCount() == monthCount);
    }

    /** Expands a month and gives its day rows as "date: P A ..." lines. */
    private String expand(int row) throws Exception {
        View month = months.getChildAt(row);
        month.findViewById(R.id.layout_expandButton).performClick();
        LinearLayout days = month.findViewById(R.id.linearLayoutChild);
        idleUntil(() -> days.getChildCount() > 0);
        StringBuilder out = new StringBuilder();
        // Seven period columns, read in order from 1 to 7.
        int[] periods = {R.id.tv_period1, R.id.tv_period2, R.id.tv_period3, R.id.tv_period4, R.id.tv_period5, R.id.tv_period6, R.id.tv_period7};
        for (int i = 0; i < days.getChildCount(); i++) {
            out.append(((TextView) days.getChildAt(i).findViewById(R.id.tv_dateOfMonth)).getText()).append(":");
            for (int id : periods) out.append(" ").append(((TextView) days.getChildAt(i).findViewById(id)).getText());
            out.append("\n");
        }
        return out.toString();
    }

    private String totals() {
        return text(activity, R.id.totalWorkingDays) + " " + text(activity, R.id.totalAttendeddays) + " " + text(activity, R.id.totalAttendancePer);
    }

    @Test
    public void aPeriodMarkedByStaffShowsInTheStudentsMonths() throws Exception {
        PrefUtils.putString("logintype", "staff");
        PrefUtils.putString("stafftype", "college");
        AddCollegeAttendanceActivity add = Robolectric.buildActivity(AddCollegeAttendanceActivity.class, new Intent(app, AddCollegeAttendanceActivity.class)
                .putExtra("categoryname", "Attendance").putExtra("standard", "11").putExtra("division", "B")).setup().get();
        RecyclerView students = add.findViewById(R.id.recycler_view);
        idleUntil(() -> students.getChildCount() == 2);
        // the period list loads twice at the start (onCreate and the spinner's first selection)
        idleUntil(() -> ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher().runningCallsCount() == 0);
        idleFor(0);
        // This tap marks the first student, 1003, absent, while 1004 stays present.
        students.getChildAt(0).findViewById(R.id.expand_button).performClick();
        add.findViewById(R.id.submitPressed).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_alert_dailog).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> add.isFinishing());

        loginPrefsAsStudent("1004", "11", "B");
        open(new Intent(app, CollegeAttendenceActivity.class), 1);
        assertEquals(LocalDate.now().getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH), ((TextView) months.getChildAt(0).findViewById(R.id.tv_parentMonth)).getText());
        // Today is the only day stored for 1004 and it is attended, so the totals are 1 day, 1
        // attended and 100%.
        assertEquals("1 1 100%", totals());
        // Today's line shows P for the period just marked and A for the other six periods.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd EEE", Locale.US)) + ": P A A A A A A\n", expand(0));

        PrefUtils.putString("logintype", "staff");
        // As staff, the student comes from the intent extras instead of the login prefs.
        open(new Intent(app, CollegeAttendenceActivity.class).putExtra("standard", "11").putExtra("division", "B").putExtra("studentid", "1003"), 2);
        assertEquals("4 2 50%", totals());
        // The month percentage is written with a space before the sign, unlike the total.
        assertEquals("67 %", ((TextView) months.getChildAt(0).findViewById(R.id.tv_parentPercentage)).getText());
        assertEquals("02 Mon: P A A A A A A\n03 Tue: P A A A A A A\n", expand(0));

        // Collapses the month so that the next expand() call has to show the days again while
        // offline.
        months.getChildAt(0).findViewById(R.id.layout_expandButton).performClick();
        setOnline(false);
        assertEquals("02 Mon: P A A A A A A\n03 Tue: P A A A A A A\n", expand(0));
    }
}
