/*
 * Robolectric tests for the weekly timetable pager. One page per weekday holds a list of periods.
 * The tests check that it opens on today's tab and shows the first period, first online and then
 * offline from the cache. They also check a picked date fetched and stored under that date, with
 * the toolbar date following the swipes. A server error shows the empty text instead of the pager.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.database.DatabaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

public class TimeTableActivityTest extends ServerTest {

    private TimeTableActivity open() {
        Intent i = new Intent(app, TimeTableActivity.class).putExtra("standard", "5").putExtra("division", "A").putExtra("studentid", "1001");
        return Robolectric.buildActivity(TimeTableActivity.class, i).setup().get();
    }

    /**
     * Reads a text view from the period at the given position in a page's list.
     */
    private static String row(View page, int position, int id) {
        RecyclerView list = page.findViewById(R.id.list_timetable_periods);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void weekOpensOnTodaysTabAndIsShownOfflineOnceFetched() throws Exception {
        loginPrefsAsStudent("1001", "5", "A");
        setOnline(false);
        TimeTableActivity offline = open();
        // Offline before anything is cached, the empty text reports no internet.
        assertEquals("No internet Available", text(offline, R.id.tvblank));

        setOnline(true);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Sunday opens tab 0. Other days map from Monday = 0: Wednesday (4) − Monday (2) gives tab
        // 2.
        int tab = day == Calendar.SUNDAY ? 0 : day - Calendar.MONDAY;
        // The first period of each of the six tabs, indexed by tab.
        String[] first = {"English Rekha Thomas", "Science Rekha Thomas", "Mathematics Joseph Mathew", "Science Rekha Thomas",
                "English Rekha Thomas", "Art Rekha Thomas"};
        for (int run = 0; run < 2; run++) {
            TimeTableActivity a = open();
            ViewPager pager = a.findViewById(R.id.viewpager);
            // Waits for the pager adapter and for the fragment of today's tab to have a view,
            // because pages are created after the data arrives.
            idleUntil(() -> pager.getAdapter() != null && a.adapter.getItem(tab).getView() != null);
            assertEquals(tab, pager.getCurrentItem());
            View page = a.adapter.getItem(tab).getView();
            assertEquals(first[tab], row(page, 0, R.id.subject_name) + " " + row(page, 0, R.id.teacher_name));
            assertEquals("09:00", row(page, 0, R.id.start_time));
            assertEquals("09:45", row(page, 0, R.id.end_time));
            // the second run is offline: the week cached by the first
            setOnline(false);
            // Clears the static week so the offline second run cannot reuse data held in memory
            // and must read the cache.
            TimeTableActivity.timetableWeek.clear();
        }
    }

    @Test
    public void aPickedSundayIsFetchedUnderItsDateAndSwipesThroughTheWeekAfterIt() throws Exception {
        loginPrefsAsStudent("1001", "5", "A");
        TimeTableActivity a = open();
        ViewPager pager = a.findViewById(R.id.viewpager);
        idleUntil(() -> pager.getAdapter() != null);
        a.findViewById(R.id.toolbar_date1).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, Calendar.JUNE, 16);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "Jun 16, 2024".equals(text(a, R.id.toolbar_date1)));
        // The picked date has one stored timetable row in the local database.
        assertEquals(1, new DatabaseHelper(app).selectAllOfflineTimetable("2024-06-16", "5", "A").getCount());
        // After a picked Sunday, page p is expected to show day 17 + p. With current page 5, (5 +
        // 1) % 6 = 0 gives day 17.
        int page = (pager.getCurrentItem() + 1) % 6;
        pager.setCurrentItem(page);
        assertEquals(String.format("Jun %02d, 2024", 17 + page), text(a, R.id.toolbar_date1));
    }

    @Test
    public void aServerErrorShowsTheEmptyText() throws Exception {
        loginPrefsAsStudent("1001", "5", "A");
        // The handler throws for every timetable request, so the fetch fails.
        server.on("timetable", b -> {
            throw new IllegalStateException("down");
        });
        TimeTableActivity a = open();
        idleUntil(() -> a.findViewById(R.id.tvblank).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.viewpager).getVisibility());
    }
}
