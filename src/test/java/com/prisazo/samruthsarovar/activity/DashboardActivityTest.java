package com.prisazo.samruthsarovar.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.model.Dashboard;
import com.prisazo.samruthsarovar.model.DashboardPost;
import com.prisazo.samruthsarovar.model.Student;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DashboardActivityTest extends ServerTest {

    private static View tile(DashboardActivity a, String title) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.dashBoardItemTitle);
                if (name != null && title.contentEquals(name.getText())) return list.getChildAt(i);
            }
        }
        throw new AssertionError("no tile " + title);
    }

    private static String badge(DashboardActivity a, String title) {
        TextView count = tile(a, title).findViewById(R.id.dashBoardItemCount);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private static void tap(DashboardActivity a, String title) {
        View row = tile(a, title);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void newItemsShowAsCountsAndATapClearsOne() throws Exception {
        JsonObject row = server.row("students", "student_UID", "1001");
        LoginActivityNew.addStudent(new Gson().fromJson(row, Student.class));
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idleUntil(() -> !badge(a, "Message Center").isEmpty());
        assertEquals("3", badge(a, "Message Center"));
        assertEquals("1", badge(a, "Report Card"));

        tap(a, "Message Center");
        assertEquals(MessageCenterActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        // built again from the stored list: the tapped count stays cleared, the other stays
        DashboardActivity again = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idleFor(200);
        assertEquals("", badge(again, "Message Center"));
        assertEquals("1", badge(again, "Report Card"));
    }

    @Test
    public void serverCountsOnlyItemsNewSinceTheLastCall() throws Exception {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        DashboardPost post = new DashboardPost("1001", "5", "A");
        assertEquals(3, counts(api, post).get("Message Center").intValue());
        assertEquals(0, counts(api, post).get("Message Center").intValue());

        JsonObject message = server.row("messages", null, null).deepCopy();
        message.addProperty("created", "2999-01-01 00:00:00");
        server.table("messages").add(message);
        Map<String, Integer> third = counts(api, post);
        assertEquals(1, third.get("Message Center").intValue());
        assertEquals(0, third.get("Report Card").intValue());
        // another student has had no call yet: all of its items are new
        assertEquals(3, counts(api, new DashboardPost("1003", "11", "B")).get("Message Center").intValue());
    }

    private static Map<String, Integer> counts(ApiInterface api, DashboardPost post) throws Exception {
        Map<String, Integer> out = new HashMap<>();
        for (Dashboard d : api.dashboard(post).execute().body().getDashboard()) out.put(d.getFieldName(), d.getNewCount());
        return out;
    }
}
