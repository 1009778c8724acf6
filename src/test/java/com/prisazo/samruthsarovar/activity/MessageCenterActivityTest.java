/*
 * Tests the student message list. open writes the student's login preferences and passes class and
 * id extras. The list is waited on by its child count, and shown reads one text view from each
 * laid-out row in order, trimmed. The tests cover newest-first listing and case-insensitive
 * search, separate messages for a sibling on the same phone, and the empty notice. They also cover
 * searching while the server is slow and listing after it has stopped.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class MessageCenterActivityTest extends ServerTest {

    public static List<String> shown(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Public so the staff test can reuse it; it reads only rows currently laid out as
        // children, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString().trim());
        return out;
    }

    private MessageCenterActivity open(String uid, String standard, String division) {
        loginPrefsAsStudent(uid, standard, division);
        Intent i = new Intent(app, MessageCenterActivity.class).putExtra("standard", standard).putExtra("division", division)
                .putExtra("standardid", 1).putExtra("studentid", uid);
        return Robolectric.buildActivity(MessageCenterActivity.class, i).setup().get();
    }

    @Test
    public void studentReadsAndSearchesOwnMessages() throws Exception {
        MessageCenterActivity a = open("1001", "5", "A");
        RecyclerView list = a.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getChildCount() == 3);
        assertEquals(Arrays.asList("Anu, please return the library book this week.", "Parent teacher meeting for class 5 A on Friday at 10 am.",
                "School reopens on Monday."), shown(list, R.id.tvNotification));
        // Dates use dd MMM yyyy and run newest first, in the same order as the messages above.
        assertEquals(Arrays.asList("20 Nov 2026", "10 Nov 2026", "02 Nov 2026"), shown(list, R.id.tvDate));

        ((EditText) a.findViewById(R.id.editTextSearch)).setText("LIBRARY");
        // Search filters as the text changes; LIBRARY matches the lowercase word in one message,
        // so matching ignores case.
        idleFor(100);
        assertEquals(Arrays.asList("Anu, please return the library book this week."), shown(list, R.id.tvNotification));
        ((EditText) a.findViewById(R.id.editTextSearch)).setText("sports kit");
        idleFor(100);
        // A search with no match shows the No results found notice.
        assertEquals("No results found", text(a, R.id.tvblank));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvblank).getVisibility());
    }

    @Test
    public void siblingOnTheSamePhoneSeesOnlyOwnMessages() throws Exception {
        RecyclerView first = open("1001", "5", "A").findViewById(R.id.recycler_view);
        idleUntil(() -> first.getChildCount() == 3);
        // The sibling in class 11 B gets its own two messages and none of the three listed for
        // 1001 just before.
        RecyclerView list = open("1003", "11", "B").findViewById(R.id.recycler_view);
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("Class 11 B lab record submission by Thursday.", "School reopens on Monday."), shown(list, R.id.tvNotification));
    }

    @Test
    public void noMessagesYetShowsNotice() throws Exception {
        // Removing the messages table leaves the server with no messages, so the screen must show
        // its empty notice.
        server.tables.remove("messages");
        MessageCenterActivity a = open("1001", "5", "A");
        idleUntil(() -> a.findViewById(R.id.tvblank).getVisibility() == View.VISIBLE);
        assertEquals("No message available.", text(a, R.id.tvblank));
    }

    @Test
    public void searchWhileTheRequestIsPendingAndListAfterItFailed() throws Exception {
        RecyclerView first = open("1001", "5", "A").findViewById(R.id.recycler_view);
        idleUntil(() -> first.getChildCount() == 3);
        // From here the message request waits a second and then answers with an empty list, so the
        // search below runs while the request is pending.
        server.on("message", b -> {
            Thread.sleep(1000);
            return server.answer(new ArrayList<>());
        });
        MessageCenterActivity a = open("1001", "5", "A");
        ((EditText) a.findViewById(R.id.editTextSearch)).setText("LIBRARY");
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The search must find the one library message before the delayed, empty answer arrives.
        idleUntil(() -> list.getChildCount() == 1);
        // Classmate 1009 in the same class must also find one library message while its own
        // request is pending.
        MessageCenterActivity classmate = open("1009", "5", "A");
        ((EditText) classmate.findViewById(R.id.editTextSearch)).setText("LIBRARY");
        RecyclerView other = classmate.findViewById(R.id.recycler_view);
        idleUntil(() -> other.getChildCount() == 1);

        server.stop();
        // With the server stopped the request fails, and the screen must still list 1001's three
        // messages.
        RecyclerView failed = open("1001", "5", "A").findViewById(R.id.recycler_view);
        idleUntil(() -> failed.getChildCount() == 3);
    }
}
