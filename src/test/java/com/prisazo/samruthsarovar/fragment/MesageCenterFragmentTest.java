/*
 * Tests the message center as an admin staff member sees it in StaffActivity: the first message's
 * text, date and type, the recipients dialog behind its info icon, the compose button, the search
 * filter, and the list reopened offline. openAdminList stores the admin login in preferences
 * before building the activity, so the screen reads it when it is created.
 */
package com.prisazo.samruthsarovar.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.activity.ComposeMessageActivity;
import com.prisazo.samruthsarovar.activity.StaffActivity;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static com.prisazo.samruthsarovar.activity.MessageCenterActivityTest.shown;
import static org.junit.Assert.assertEquals;

public class MesageCenterFragmentTest extends ServerTest {

    public static RecyclerView openAdminList(Context app) {
        PrefUtils.putString("logintype", "staff");
        PrefUtils.putString("staffid", "502");
        PrefUtils.putString("staffsection", "Admin");
        Intent i = new Intent(app, StaffActivity.class).putExtra("categoryname", "Message Center");
        // setup() takes the activity through create, start and resume, so the list view exists on
        // return, though its rows arrive later.
        return Robolectric.buildActivity(StaffActivity.class, i).setup().get().findViewById(R.id.list);
    }

    @Test
    public void adminReviewsSearchesAndKeepsSentMessages() throws Exception {
        RecyclerView list = openAdminList(app);
        // The rows load asynchronously, so the looper runs until at least one is laid out.
        idleUntil(() -> list.getChildCount() > 0);
        assertEquals("Please send the 11 B mark list to the office.", shown(list, R.id.tvNotification).get(0));
        assertEquals(Arrays.asList("24 Nov 2026", "Staff"), Arrays.asList(shown(list, R.id.tvDate).get(0), shown(list, R.id.tvType).get(0)));
        list.getChildAt(0).findViewById(R.id.imgInfo).performClick();
        // The info icon opens an alert whose list holds the recipients.
        ListView sentTo = ShadowAlertDialog.getLatestDialog().findViewById(R.id.list_slidermenu);
        assertEquals("Fathima Beevi", sentTo.getAdapter().getItem(0));

        Activity staff = (Activity) list.getContext();
        staff.findViewById(R.id.toolbar_ComposeNewMessage).performClick();
        assertEquals(ComposeMessageActivity.class.getName(), nextStarted(staff).getComponent().getClassName());

        // The search field is not inside the list, so it is found through the list's parent view.
        EditText search = ((View) list.getParent()).findViewById(R.id.editTextSearch);
        search.setText("meeting");
        // Gives the filter 100 ms to run. Only the two messages containing "meeting" stay, in this
        // order.
        idleFor(100);
        assertEquals(Arrays.asList("Staff meeting at 3 pm in the staff room.", "Parent teacher meeting for class 5 A on Friday at 10 am."),
                shown(list, R.id.tvNotification));

        setOnline(false);
        // A fresh screen opened offline still holds all 7 messages, so they come from what the
        // online load kept.
        RecyclerView offline = openAdminList(app);
        idleFor(100);
        assertEquals(7, offline.getAdapter().getItemCount());
    }
}
