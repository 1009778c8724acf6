/*
 * Tests the staff message list. Staff preferences are written over a student login, the screen
 * lists that staff member's messages, and search narrows them by text. The first test also checks
 * that the three messages loaded earlier for student 1001 stay in the local database after the
 * staff list loads. The second repeats the slow-server and stopped-server cases for the staff
 * request.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import static com.prisazo.samruthsarovar.activity.MessageCenterActivityTest.shown;
import static org.junit.Assert.assertEquals;

public class MessageCenterActivitystaffTest extends ServerTest {

    @Test
    public void teacherReadsAndSearchesOwnMessagesAndStudentsStayStored() throws Exception {
        loginPrefsAsStudent("1001", "5", "A");
        // Loading the student screen first gives 1001 three messages, so the database check below
        // can show they survive the staff load.
        RecyclerView student = Robolectric.buildActivity(MessageCenterActivity.class,
                new Intent().putExtra("standard", "5")).setup().get().findViewById(R.id.recycler_view);
        idleUntil(() -> student.getChildCount() == 3);

        // These preferences turn the same phone into a staff login for staff 503.
        PrefUtils.putString("logintype", "staff");
        PrefUtils.putString("staffid", "503");
        PrefUtils.putString("staffsection", "Teacher");
        MessageCenterActivitystaff a = Robolectric.setupActivity(MessageCenterActivitystaff.class);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("Please send the 11 B mark list to the office.", "Staff meeting at 3 pm in the staff room."),
                shown(list, R.id.tvNotification));
        // selectMessages for 1001 must still return three rows after the staff list has loaded.
        assertEquals(3, new DatabaseHelper(app).selectMessages("1001").getCount());

        ((EditText) a.findViewById(R.id.editTextSearch)).setText("mark list");
        idleFor(100);
        assertEquals(Arrays.asList("Please send the 11 B mark list to the office."), shown(list, R.id.tvNotification));
        ((EditText) a.findViewById(R.id.editTextSearch)).setText("library");
        idleFor(100);
        // library matches none of the staff messages, so the no-results notice shows.
        assertEquals("No results found", text(a, R.id.tvblank));
    }

    @Test
    public void searchWhileTheRequestIsPendingAndListAfterItFailed() throws Exception {
        PrefUtils.putString("logintype", "staff");
        PrefUtils.putString("staffid", "503");
        RecyclerView first = Robolectric.setupActivity(MessageCenterActivitystaff.class).findViewById(R.id.recycler_view);
        idleUntil(() -> first.getChildCount() == 2);
        // The staffMessage request now waits a second and answers empty, so the search below runs
        // before that answer.
        server.on("staffMessage", b -> {
            Thread.sleep(1000);
            return server.answer(new ArrayList<>());
        });
        MessageCenterActivitystaff a = Robolectric.setupActivity(MessageCenterActivitystaff.class);
        ((EditText) a.findViewById(R.id.editTextSearch)).setText("mark list");
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // mark list must still find its one message while the request is pending.
        idleUntil(() -> list.getChildCount() == 1);

        server.stop();
        RecyclerView failed = Robolectric.setupActivity(MessageCenterActivitystaff.class).findViewById(R.id.recycler_view);
        // After the server stops, the failed request must still leave the two messages listed.
        idleUntil(() -> failed.getChildCount() == 2);
    }
}
