/*
 * Drives the college attendance entry screen against the test server. open() logs in as college
 * staff, starts the screen for class 11 B and then calls settle(), so the requests the screen
 * starts on its own are done before a test acts. pickPeriod() changes the period spinner and waits
 * for the list to be rebuilt. statuses() reads what the two rows show, and stored() reads what the
 * server saved. One test marks period 3 and checks each period's statuses after reopening; the
 * other makes the save answer "0" and checks that the screen stays open with its marks.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AddCollegeAttendanceActivityTest extends ServerTest {

    /**
     * Each open() call replaces both fields, so after a second open() the helpers read only the
     * new screen.
     */
    private AddCollegeAttendanceActivity activity;
    private RecyclerView list;

    private void open() throws Exception {
        PrefUtils.putString("logintype", "staff");
        PrefUtils.putString("stafftype", "college");
        PrefUtils.putString("staffid", "503");
        Intent intent = new Intent(app, AddCollegeAttendanceActivity.class).putExtra("categoryname", "Attendance")
                .putExtra("standard", "11").putExtra("division", "B");
        activity = Robolectric.buildActivity(AddCollegeAttendanceActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        // Class 11 B has two students in the test data, so two bound rows means the first load has
        // finished.
        idleUntil(() -> list.getChildCount() == 2);
        // the period list loads twice at the start (onCreate and the spinner's first selection)
        settle();
    }

    /** Waits until no request runs, and none that the answers start. */
    private void settle() throws Exception {
        // A single round could end while an answer that has just been handled starts a further
        // call. The second count, after a 100 ms idle, catches that call.
        for (int i = 0; i < 2; i++) {
            // Retrofit's callFactory() is typed as Call.Factory, and only the OkHttpClient behind
            // it exposes the dispatcher's count of running calls.
            idleUntil(() -> ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher().runningCallsCount() == 0);
            idleFor(100);
        }
    }

    private void pickPeriod(int period) throws Exception {
        // The old list already has two children, so waiting on the child count alone would pass at
        // once. Requiring a different adapter proves that the new period's data was bound.
        RecyclerView.Adapter before = list.getAdapter();
        ((Spinner) activity.findViewById(R.id.searchableSpinnerPeriod)).setSelection(period - 1);
        idleUntil(() -> list.getAdapter() != before && list.getChildCount() == 2);
        settle();
    }

    /**
     * Joins the first and second rows' status labels with a space, giving for example "Absent
     * Present".
     */
    private String statuses() {
        return ((TextView) list.getChildAt(0).findViewById(R.id.attendanceStatus)).getText() + " "
                + ((TextView) list.getChildAt(1).findViewById(R.id.attendanceStatus)).getText();
    }

    /**
     * Keeps only rows whose date equals today's ISO date (yyyy-MM-dd) and whose period matches,
     * and returns the first row's status. If no such row exists it gives "-".
     */
    private String stored(String uid, int period) {
        return server.rows("attendance", "uid", uid).stream().filter(r -> r.get("date").getAsString().equals(LocalDate.now().toString())
                && r.get("period").getAsInt() == period).map(r -> r.get("status").getAsString()).findFirst().orElse("-");
    }

    @Test
    public void marksAPeriodAndEachPeriodShowsItsOwnStatuses() throws Exception {
        open();
        pickPeriod(3);
        // This single tap on the first row is what makes student 1003 save as 0, while 1004 keeps
        // 1.
        list.getChildAt(0).findViewById(R.id.expand_button).performClick();
        activity.findViewById(R.id.submitPressed).performClick();
        // Submitting shows a custom dialog first. Its cancel_alert_dailog view leads on to a
        // standard AlertDialog, whose positive button sends the marks.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_alert_dailog).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> activity.isFinishing());
        assertEquals("Successfully added", lastToast());
        // "0 1 -" means that period 3 holds 1003 as 0 and 1004 as 1, and that period 1 got no row,
        // so only the chosen period was written.
        assertEquals("0 1 -", stored("1003", 3) + " " + stored("1004", 3) + " " + stored("1003", 1));

        open();
        pickPeriod(3);
        // Reopening in a fresh screen shows that period 3's statuses come back from the server and
        // do not linger in the screen.
        assertEquals("Absent Present", statuses());
        pickPeriod(1);
        assertEquals("Present Present", statuses());
    }

    @Test
    public void aServerErrorKeepsTheScreenAndItsMarks() throws Exception {
        // Overrides only the save call, so the list and period loads still get their normal
        // answers.
        server.on("addAttendanceCollege", b -> server.answer("0"));
        open();
        // The search handler is called directly with the date view. The check that follows only
        // needs the search field to become visible.
        activity.OnsearchButtonPressed(activity.findViewById(R.id.toolbar_date));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_editTextSearch).getVisibility());
        list.getChildAt(0).findViewById(R.id.expand_button).performClick();
        activity.findViewById(R.id.submitPressed).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_alert_dailog).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "Server error".equals(lastToast()));
        // After a failed save the screen must not finish, and the first student must still show
        // the absent mark made before submitting.
        assertFalse(activity.isFinishing());
        assertEquals("Absent Present", statuses());
    }
}
