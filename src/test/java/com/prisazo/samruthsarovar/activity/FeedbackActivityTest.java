/*
 * Tests the feedback screen for sending new feedback and for listing past feedback with its
 * replies. send fills the subject and description fields and presses send; the caller waits for
 * the screen to finish. openPast waits until the list holds the expected number of rows and the
 * past-feedback section is visible. list lays the list out so its rows exist before they are read.
 * The sender comes from the logintype value with the student uid or staff id, and entries are
 * checked in the stub server's feedback table.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class FeedbackActivityTest extends ServerTest {

    private FeedbackActivity send(String subject, String description) {
        FeedbackActivity a = Robolectric.setupActivity(FeedbackActivity.class);
        ((EditText) a.findViewById(R.id.feedback_name)).setText(subject);
        ((EditText) a.findViewById(R.id.feedback_description)).setText(description);
        a.findViewById(R.id.feedback_send).performClick();
        return a;
    }

    private static RecyclerView list(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Zero measure specs leave both sizes unspecified; the fixed 480 by 2000 layout that
        // follows still gives each row a view to read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private FeedbackActivity openPast(int count) throws Exception {
        FeedbackActivity a = Robolectric.setupActivity(FeedbackActivity.class);
        // The adapter can be null until the first reply is bound, so it is checked before its item
        // count.
        idleUntil(() -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == count);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutPastFeedBck).getVisibility());
        return a;
    }

    @Test
    public void studentSendsFeedback() throws Exception {
        loginPrefsAsStudent("1002", "5", "A");
        FeedbackActivity a = send("Library hours", "Please keep it open till 5.");
        idleUntil(a::isFinishing);
        assertEquals("Successfully feedback has been sent.", lastToast());
        JsonObject row = server.row("feedback", "uid", "1002");
        assertEquals("Library hours", StubServer.str(row, "feedback_subject"));
        assertEquals("Please keep it open till 5.", StubServer.str(row, "feedback_description"));
        // The form has no category input, so the stored row's category shows what the screen sends
        // on its own.
        assertEquals("Technical related", StubServer.str(row, "category"));
    }

    @Test
    public void staffSendsUnderStaffIdAndBlankFieldsSendNothing() throws Exception {
        PrefUtils.putString("logintype", "staff");
        PrefUtils.putString("staffid", "501");
        // Fields holding only spaces count as empty, so neither of the first two presses finishes
        // the screen or adds a row.
        FeedbackActivity a = send("Projector", "  ");
        idleFor(300);
        assertFalse(a.isFinishing());
        a = send(" ", "Lab 2 projector is broken.");
        idleFor(300);
        assertFalse(a.isFinishing());
        // The feedback table still holds just its two starting rows, so the blank sends stored
        // nothing.
        assertEquals(2, server.table("feedback").size());
        a = send("Projector", "Lab 2 projector is broken.");
        idleUntil(a::isFinishing);
        assertEquals("Projector", StubServer.str(server.row("feedback", "uid", "501"), "feedback_subject"));
    }

    @Test
    public void pastFeedbackShowsTheReplyAndOpensTheWholeList() throws Exception {
        loginPrefsAsStudent("1001", "5", "A");
        FeedbackActivity a = openPast(1);
        View row = list(a).getChildAt(0);
        assertEquals("Bus Timing", shown(row, R.id.tv_feedback_title).trim());
        assertEquals("10 Jun 2026", shown(row, R.id.feedbacksendDate));
        assertEquals("The bus will leave at 4:15 from next week.",
                shown(row, R.id.tv_feedback_response_description));
        assertEquals("12 Jun 2026", shown(row, R.id.feedbackresponseDate));

        // The toolbar button starts the full list; its intent is then used to build
        // ShowAllFeedBackActivity.
        a.findViewById(R.id.toolbar_showFeedback).performClick();
        Intent all = nextStarted(a);
        ShowAllFeedBackActivity s = Robolectric.buildActivity(ShowAllFeedBackActivity.class, all).setup().get();
        assertEquals(1, list(s).getAdapter().getItemCount());
    }

    @Test
    public void rowsScrolledIntoViewShowOnlyTheirOwnFeedback() throws Exception {
        loginPrefsAsStudent("1001", "5", "A");
        // Twelve copies plus the original give 13 past entries for 1001, enough to need scrolling.
        for (int i = 0; i < 12; i++) {
            server.table("feedback").add(server.row("feedback", "uid", "1001").deepCopy());
        }
        RecyclerView list = list(openPast(13));
        // A 300-pixel list scrolled far down makes the list rebind reused row views; each row must
        // then hold only its own single reply view, with none left from an earlier binding.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        list.scrollBy(0, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(1, ((ViewGroup) list.getChildAt(i).findViewById(R.id.linearLayoutChild)).getChildCount());
        }
    }

    @Test
    public void latestFeedbackIsCachedAndShownOffline() throws Exception {
        loginPrefsAsStudent("1001", "5", "A");
        openPast(1);
        // A copy of 1003's entry moved to 1001 gives two entries online; the offline open after it
        // can only show both from the stored copy of the last fetch.
        JsonObject more = server.row("feedback", "uid", "1003").deepCopy();
        more.addProperty("uid", "1001");
        server.table("feedback").add(more);
        openPast(2);

        setOnline(false);
        FeedbackActivity offline = openPast(2);
        View row = list(offline).getChildAt(1);
        assertEquals("App Login", shown(row, R.id.tv_feedback_title).trim());
    }

    @Test
    public void staffSeeTheirOwnFeedbackWithItsReply() throws Exception {
        // Student values are stored first and then switched to staff 501, so the list shows the
        // staff member's own feedback.
        loginPrefsAsStudent("1001", "5", "A");
        PrefUtils.putString("logintype", "staff");
        PrefUtils.putString("staffid", "501");
        idleUntil(send("Projector", "Lab 2 projector is broken.")::isFinishing);
        // The reply is added on the server after sending, so it can only show once the list is
        // fetched again.
        server.row("feedback", "uid", "501").addProperty("feedback_response", "A new one is ordered.");
        FeedbackActivity a = openPast(1);
        assertEquals("A new one is ordered.", shown(list(a).getChildAt(0), R.id.tv_feedback_response_description));
        a.findViewById(R.id.toolbar_showFeedback).performClick();
        ShowAllFeedBackActivity s = Robolectric.buildActivity(ShowAllFeedBackActivity.class, nextStarted(a)).setup().get();
        assertEquals("Projector", shown(list(s).getChildAt(0), R.id.tv_feedback_title).trim());
    }
}
