/*
 * Exercises the leave form. A fresh form gets a subject and description, the end date is picked
 * through the date picker, and the send button posts the application. The tests check the stored
 * leave row and the screen started on success, and the toasts for a blank subject or description.
 * They also cover two failures: a server error, which still closes the form, and an unreachable
 * server, which keeps the form open with its text.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LeaveApplicationActivityTest extends ServerTest {

    private LeaveApplicationActivity form(String subject, String description) {
        // Each call builds a new activity, so every form starts fresh rather than reusing an
        // earlier one's fields.
        LeaveApplicationActivity a = Robolectric.setupActivity(LeaveApplicationActivity.class);
        ((EditText) a.findViewById(R.id.etLeave_subject)).setText(subject);
        ((EditText) a.findViewById(R.id.etLeave_description)).setText(description);
        return a;
    }

    @Test
    public void studentAppliesForLeave() throws Exception {
        // Logs in as student 1002 of class 5 A, whose name the saved row must carry.
        loginPrefsAsStudent("1002", "5", "A");
        LeaveApplicationActivity a = form("Sick leave", "Fever since last night.");
        a.findViewById(R.id.tvEndDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 6 is July, which is why the end date reads
        // 2026-07-03.
        picker.updateDate(2026, 6, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        // The start date is read from whatever the form shows rather than fixed, so the test does
        // not depend on the current date.
        String start = text(a, R.id.tvStartDate);
        assertEquals("2026-07-03", text(a, R.id.tvEndDate));

        a.findViewById(R.id.btnLeave_send).performClick();
        idleUntil(a::isFinishing);
        assertEquals("Successfully LeaveApplication has been sent.", lastToast());
        assertEquals(LeaveApplicationDetailActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        JsonObject row = server.row("leave", "uid", "1002");
        assertEquals("Arjun Nair", StubServer.str(row, "student_name"));
        assertEquals("Sick leave", StubServer.str(row, "subject"));
        assertEquals("Fever since last night.", StubServer.str(row, "description"));
        assertEquals(start, StubServer.str(row, "start_date"));
        assertEquals("2026-07-03", StubServer.str(row, "end_date"));
        // A newly sent application is stored with status Pending.
        assertEquals("Pending", StubServer.str(row, "status"));
    }

    @Test
    public void emptySubjectOrDescriptionIsRefused() throws Exception {
        loginPrefsAsStudent("1002", "5", "A");
        // A subject of a single space is refused the same way as an empty one.
        LeaveApplicationActivity a = form(" ", "Fever.");
        a.findViewById(R.id.btnLeave_send).performClick();
        assertEquals("Please enter subject", lastToast());
        a = form("Sick leave", "");
        a.findViewById(R.id.btnLeave_send).performClick();
        assertEquals("Please enter Description", lastToast());
        // Idling after both refusals shows that neither click sent anything later: the form stays
        // open and the leave table keeps its two existing rows.
        idleFor(300);
        assertFalse(a.isFinishing());
        assertEquals(2, server.table("leave").size());
    }

    @Test
    public void failedSendsAreReported() throws Exception {
        loginPrefsAsStudent("1002", "5", "A");
        // Makes the sendLeaveapp handler throw, so the request gets an error answer instead of
        // storing a row.
        server.on("sendLeaveapp", b -> {
            throw new IllegalStateException("database down");
        });
        LeaveApplicationActivity a = form("Sick leave", "Fever since last night.");
        a.findViewById(R.id.btnLeave_send).performClick();
        idleUntil(a::isFinishing);
        assertEquals("Server error.", lastToast());

        // With the server stopped the request cannot connect, which the form reports with a
        // different toast and without closing.
        server.stop();
        LeaveApplicationActivity b = form("Sick leave", "Fever since last night.");
        b.findViewById(R.id.btnLeave_send).performClick();
        idleUntil(() -> "LeaveApplication could not be sent. Please try again.".equals(lastToast()));
        assertFalse(b.isFinishing());
        assertEquals("Sick leave", text(b, R.id.etLeave_subject));
    }
}
