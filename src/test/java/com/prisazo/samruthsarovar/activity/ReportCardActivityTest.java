/*
 * Robolectric tests for the report card list. Each test row shows a test's name, date and
 * percentage, and expands to a marks chart and one progress bar per subject grade. The tests check
 * the list online and again offline from what the online run stored. They also check rows that are
 * scrolled into view later. The drawn helper captures chart text without needing the chart's own
 * API.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ReportCardActivityTest extends ServerTest {

    /**
     * Launches the report card for student 1001 of class 5 A, with the category title passed as an
     * extra.
     */
    private ReportCardActivity open() {
        Intent i = new Intent(app, ReportCardActivity.class).putExtra("standard", "5").putExtra("division", "A")
                .putExtra("studentid", "1001").putExtra("categoryname", "Report Card");
        return Robolectric.buildActivity(ReportCardActivity.class, i).setup().get();
    }

    /**
     * A local version of the text helper for any view, such as a list row. It trims the text
     * before returning it.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString().trim();
    }

    /** The texts the chart draws: its slices' values and its centre text. */
    private static List<String> drawn(View chart) {
        // Lays the chart out at 400×400 so it has a size to draw at. It then draws onto a Canvas
        // subclass whose drawText records each string instead of painting it, so the list holds
        // the texts in the order they are drawn. Only this drawText overload is captured.
        List<String> texts = new ArrayList<>();
        chart.layout(0, 0, 400, 400);
        chart.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    @Test
    public void testsShowPercentageAndExpandToMarksChartAndGradesAlsoOffline() throws Exception {
        loginPrefsAsStudent("1001", "5", "A");
        setOnline(false);
        // Offline before anything has been cached, the screen shows its empty text.
        assertEquals("No Results available.", text(open(), R.id.tvblank));

        setOnline(true);
        // Run 0 loads from the server. Run 1 is offline and must show the same rows, which proves
        // the first run stored them.
        for (int run = 0; run < 2; run++) {
            ReportCardActivity a = open();
            RecyclerView list = a.findViewById(R.id.recycler_view);
            idleUntil(() -> list.getChildCount() > 0);
            View test = list.getChildAt(0);
            assertEquals("First Term Exam", text(test, R.id.tv_testname));
            assertEquals("03 Jul 2026", text(test, R.id.tvDate));
            // 104 of 140 marks
            assertEquals("74%", text(test, R.id.tv_parentPercentage));
            assertEquals(View.GONE, test.findViewById(R.id.ll_child_items).getVisibility());
            test.findViewById(R.id.layout_parent).performClick();
            assertEquals(View.VISIBLE, test.findViewById(R.id.ll_child_items).getVisibility());
            // The three slice values add up to the test's marks: 45 + 32 + 27 = 104. "B" is the
            // chart's centre text.
            assertEquals(Arrays.asList("45", "32", "27", "B"), drawn(test.findViewById(R.id.chart)));
            ViewGroup grades = test.findViewById(R.id.subjectGrade);
            assertEquals(3, grades.getChildCount());
            // Expected progress of each of the three subject grade bars, in order.
            int[] bars = {100, 80, 80};
            for (int i = 0; i < 3; i++) {
                assertEquals(bars[i], ((ProgressBar) grades.getChildAt(i).findViewById(R.id.progress)).getProgress());
            }
            assertEquals("English", text(grades.getChildAt(0), R.id.tvsubject));
            // the second run is offline: the results cached by the first
            setOnline(false);
        }
    }

    @Test
    public void laterTestsScrolledIntoViewShowTheirOwnMarksAndBarsAndOpen() throws Exception {
        loginPrefsAsStudent("1001", "5", "A");
        // twenty unit tests of one subject, Physics of 25 marks (pass 9), after the first term exam
        for (int i = 0; i < 20; i++) {
            // Each copy is a deep copy of student 1003's result row, relabelled to 1001. Editing a
            // copy leaves the original row and the other copies unchanged.
            JsonObject test = server.row("results", "uid", "1003").deepCopy();
            test.addProperty("uid", "1001");
            server.table("results").add(test);
        }
        RecyclerView list = open().findViewById(R.id.recycler_view);
        // Waits for 21 items: the first term exam plus the twenty copies.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 21);
        // Scrolls far enough to reach the end, so the visible rows are bound later, possibly into
        // reused views. Each must show the copied test's own minimum and maximum and exactly one
        // grade bar, not values from the first exam's three-subject row.
        list.scrollBy(0, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View test = list.getChildAt(i);
            assertEquals("Min : 9 Max : 25", text(test, R.id.result_min_marks) + " " + text(test, R.id.result_max_marks));
            assertEquals(1, ((ViewGroup) test.findViewById(R.id.subjectGrade)).getChildCount());
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        last.findViewById(R.id.layout_parent).performClick();
        assertEquals(View.VISIBLE, last.findViewById(R.id.ll_child_items).getVisibility());
    }
}
