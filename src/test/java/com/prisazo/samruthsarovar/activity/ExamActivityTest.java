/*
 * Tests the exam timetable screen for a class 5 A student against the stub server. open starts the
 * screen with the intent extras it reads: class, division, category and student id. One test
 * checks the blank message shown offline before anything is cached. It then runs the same checks
 * online and then offline, so the second pass can only pass on the list kept from the first fetch.
 * Another test adds papers to the server's exam and checks the grey background and that every
 * paper row is listed.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;


public class ExamActivityTest extends ServerTest {

    private ExamActivity open() {
        Intent i = new Intent(app, ExamActivity.class).putExtra("standard", "5").putExtra("division", "A")
                .putExtra("categoryname", "Exam Time Table").putExtra("studentid", "1001");
        return Robolectric.buildActivity(ExamActivity.class, i).setup().get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void examsOfTheClassExpandToTheirPapersAndAreShownOfflineOnceFetched() throws Exception {
        loginPrefsAsStudent("1001", "5", "A");
        setOnline(false);
        // Offline with nothing fetched yet, the screen shows only the blank message for its
        // category.
        assertEquals("No Exam Time Table available.", text(open(), R.id.tvblank));

        setOnline(true);
        for (int run = 0; run < 2; run++) {
            ExamActivity a = open();
            RecyclerView list = a.findViewById(R.id.recycler_view);
            // The list fills after the reply arrives, so the test waits for a row before reading
            // it.
            idleUntil(() -> list.getChildCount() > 0);
            assertEquals(1, list.getAdapter().getItemCount());
            View exam = list.getChildAt(0);
            assertEquals("First Term Exam", text(exam, R.id.tv_exam_name));
            assertEquals("Wed, 01 Jul 2026 - Fri, 03 Jul 2026", text(exam, R.id.tv_exam_dates));
            assertEquals("Total Marks : 140", text(exam, R.id.tv_exam_total_marks));
            // Clicking the header opens the expandable part; idling 100 ms lets it finish before
            // its visibility is checked.
            exam.findViewById(R.id.exam_layout).performClick();
            idleFor(100);
            assertEquals(View.VISIBLE, exam.findViewById(R.id.expandable_layout).getVisibility());
            ViewGroup papers = exam.findViewById(R.id.linearLayoutChild);
            assertEquals(3, papers.getChildCount());
            View first = papers.getChildAt(0);
            // The five fields of the first paper row are joined with spaces, then checked as one
            // string.
            assertEquals("Wed, 01 Jul 2026 English 10:00 AM 50 (Max) 18 (Min)", text(first, R.id.tv_exam_date) + " " + text(first, R.id.tv_exam_subject)
                    + " " + text(first, R.id.tv_exam_start_time) + " " + text(first, R.id.tv_exam_max_marks) + " " + text(first, R.id.tv_exam_min_marks));
            // the second run is offline: the list cached by the first
            setOnline(false);
        }
    }

    @Test
    public void aPastExamIsGreyAndListsAllOfItsFourteenPapers() throws Exception {
        loginPrefsAsStudent("1001", "5", "A");
        JsonArray papers = server.row("exams", "standard", "5").getAsJsonArray("exam_details");
        // Eleven copies of the first paper, dated 4 to 14 July, join the three existing papers for
        // 14 in all; "%02d" turns day 4 into "2026-07-04".
        for (int day = 4; day <= 14; day++) {
            JsonObject paper = papers.get(0).getAsJsonObject().deepCopy();
            paper.addProperty("exam_date", String.format("2026-07-%02d", day));
            papers.add(paper);
        }
        ExamActivity a = open();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getChildCount() > 0);
        View exam = list.getChildAt(0);
        // the term ended in July 2026
        assertEquals(ContextCompat.getColor(a, R.color.listviewDivider), ((ColorDrawable) exam.findViewById(R.id.exam_layout).getBackground()).getColor());
        assertEquals(14, ((ViewGroup) exam.findViewById(R.id.linearLayoutChild)).getChildCount());
    }
}
