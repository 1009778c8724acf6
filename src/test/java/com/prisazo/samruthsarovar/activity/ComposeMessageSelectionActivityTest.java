/*
 * Covers the staff message flow from writing a message to choosing its recipients. compose() types
 * a text and presses send, and only if the compose screen starts the selection screen does it
 * build that screen and wait for its four tabs. tab() switches the pager and returns the list of
 * the matching page. send() confirms and reads the recipient string of the newest stored message.
 * The tests check the refusal messages, recipient strings for single picks, select all and
 * unticking, class rows that stay expanded, search widening, and an offline send.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalTime;

import static com.prisazo.samruthsarovar.activity.MessageCenterActivityTest.shown;
import static com.prisazo.samruthsarovar.fragment.MesageCenterFragmentTest.openAdminList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class ComposeMessageSelectionActivityTest extends ServerTest {

    /**
     * Each test gets a fresh instance, so select is null until compose() reaches the selection
     * screen.
     */
    private ComposeMessageActivity compose;
    private ComposeMessageSelectionActivity select;

    private void compose(String text) throws Exception {
        PrefUtils.putString("staffid", "502");
        compose = Robolectric.setupActivity(ComposeMessageActivity.class);
        ((EditText) compose.findViewById(R.id.event_description)).setText(text);
        compose.findViewById(R.id.btnSend).performClick();
        Intent next = nextStarted(compose);
        // A rejected text starts nothing, so this returns without building the selection screen.
        if (next == null) return;
        select = Robolectric.buildActivity(ComposeMessageSelectionActivity.class, next).setup().get();
        idleUntil(() -> ((TabLayout) select.findViewById(R.id.tabs)).getTabCount() == 4);
    }

    private RecyclerView tab(int position) throws Exception {
        TabLayout tabs = select.findViewById(R.id.tabs);
        ((ViewPager) select.findViewById(R.id.viewpager)).setCurrentItem(position);
        // Gives the pager time to attach the page's fragment before the fragments are searched.
        idleFor(100);
        for (Fragment f : select.getSupportFragmentManager().getFragments()) {
            // Finds the page by its "tab" argument matching the tab title. Returns null if no
            // fragment matches.
            if (tabs.getTabAt(position).getText().equals(f.getArguments().getString("tab"))) return (RecyclerView) f.getView();
        }
        return null;
    }

    private String send() throws Exception {
        select.findViewById(R.id.btnSend).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> select.isFinishing());
        JsonArray messages = server.table("messages");
        // The newest row is the message just sent, and its message_to holds the encoded
        // recipients.
        return messages.get(messages.size() - 1).getAsJsonObject().get("message_to").getAsString();
    }

    @Test
    public void staffComposesAndSendsToChosenRecipients() throws Exception {
        compose("Hi all");
        assertEquals("Please enter message", lastToast());
        assertNull(select);

        // The one-second pause and the time taken here, cut to whole seconds, make the send-time
        // check below meaningful.
        idleFor(1000);
        LocalTime composing = LocalTime.now().withNano(0);
        compose("Sports day practice starts at 4 pm today.");
        TabLayout tabs = select.findViewById(R.id.tabs);
        assertEquals("All Staff Student Class", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " "
                + tabs.getTabAt(2).getText() + " " + tabs.getTabAt(3).getText());
        select.findViewById(R.id.btnSend).performClick();
        assertEquals("Please do select recipient.", lastToast());

        // Ticks the first staff member. Then the first class row is expanded and its second
        // student, 1002, is ticked.
        tab(1).getChildAt(0).findViewById(R.id.checkbox_category).performClick();
        View anuClass = tab(2).getChildAt(0);
        ((ViewGroup) anuClass).getChildAt(0).performClick();
        ((ViewGroup) anuClass.findViewById(R.id.linearLayoutChild)).getChildAt(1).findViewById(R.id.child_checkbox_category).performClick();
        // Recipients are grouped by kind, with ';' between the kinds: "Staff-501;Student-1002".
        assertEquals("Staff-501;Student-1002", send());
        // sent with the time of composing, not of the screen's first opening a second before
        String time = server.row("messages", "message_to", "Staff-501;Student-1002").get("message_time").getAsString();
        assertFalse(LocalTime.parse(time).isBefore(composing));
        assertEquals(true, compose.isFinishing());

        Intent next = nextStarted(select);
        assertEquals("Message Center", next.getStringExtra("categoryname"));
        // Opens the admin message list to check that the message appears first, dated "Today".
        RecyclerView list = openAdminList(app);
        idleUntil(() -> list.getChildCount() > 0);
        assertEquals("Sports day practice starts at 4 pm today.", shown(list, R.id.tvNotification).get(0));
        assertEquals("Today", shown(list, R.id.tvDate).get(0));
    }

    @Test
    public void anOpenClassKeepsItsStudentsOnRefreshAndClosesWhenAnotherOpens() throws Exception {
        compose("Parents meeting on Friday.");
        RecyclerView students = tab(2);
        ((ViewGroup) students.getChildAt(0)).getChildAt(0).performClick();
        select.findViewById(R.id.btnSelectAll).performClick();
        idleFor(100);
        // Select all refreshes the lists, and the open class must keep both of its student rows.
        assertEquals(2, ((ViewGroup) students.getChildAt(0).findViewById(R.id.linearLayoutChild)).getChildCount());
        ((ViewGroup) students.getChildAt(1)).getChildAt(0).performClick();
        // Opening the second class collapses the first one.
        assertEquals(View.GONE, students.getChildAt(0).findViewById(R.id.expandable_layout).getVisibility());
        assertEquals(View.VISIBLE, students.getChildAt(1).findViewById(R.id.expandable_layout).getVisibility());
    }

    @Test
    public void selectAllThenUntickOneStaff() throws Exception {
        compose("Annual day rehearsal on Saturday morning.");
        select.findViewById(R.id.btnSelectAll).performClick();
        // Deselect all must clear every tick, so sending is refused again.
        select.findViewById(R.id.btnDesectAll).performClick();
        select.findViewById(R.id.btnSend).performClick();
        assertEquals("Please do select recipient.", lastToast());

        select.findViewById(R.id.btnSelectAll).performClick();
        tab(1).getChildAt(0).findViewById(R.id.checkbox_category).performClick();
        // With one staff member unticked, the staff are listed one by one ("502,503"), while
        // students and classes stay "All".
        assertEquals("Staff-502,503;Student-All;Class-All", send());
    }

    @Test
    public void searchWidensAgainAndKeepsTheFullListAcrossTabs() throws Exception {
        compose("Staff meeting moved to the library.");
        EditText search = select.findViewById(R.id.editTextSearch);
        tab(1);
        // "athe" matches one staff member. The shorter "ath" matches two, so each search runs on
        // the full list and not on the previous result.
        search.setText("athe");
        assertEquals(1, tab(1).getAdapter().getItemCount());
        search.setText("ath");
        assertEquals(2, tab(1).getAdapter().getItemCount());

        search.setText("athe");
        tab(2);
        tab(1);
        search.setText("");
        // After filtering and switching tabs, clearing the search must bring back all three staff
        // members.
        assertEquals(3, tab(1).getAdapter().getItemCount());
    }

    @Test
    public void sendingOfflineClosesTheProgressWithANotice() throws Exception {
        compose("Annual day rehearsal on Saturday morning.");
        select.findViewById(R.id.btnSelectAll).performClick();
        // Going offline after picking recipients makes the send fail at the confirm step.
        setOnline(false);
        select.findViewById(R.id.btnSend).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        // The progress dialog must be closed and must not be left spinning.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Please connect internet", lastToast());
    }
}
