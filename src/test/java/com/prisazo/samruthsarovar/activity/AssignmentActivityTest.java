/*
 * Checks the student assignment list: the fields of the class's assignment online, the same list
 * from the cache offline, an empty list for a student of another class, and an image attachment
 * that is downloaded and then opened.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;

import com.prisazo.samruthsarovar.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AssignmentActivityTest extends WorkScreens {

    /**
     * One intent, holding only the category, is reused by every list() call in this class.
     */
    private final Intent tile = new Intent().putExtra("categoryname", "Assignments");

    @Test
    public void studentSeesOwnClassThenTheCacheOffline() throws Exception {
        loginPrefsAsStudent("1001", "5", "A");
        AssignmentActivity a = list(AssignmentActivity.class, tile, 1);
        assertEquals("Fractions worksheet", text(a, R.id.tv_assignmentName));
        assertEquals("Maths", text(a, R.id.tvsubject));
        assertEquals("Rekha Thomas", text(a, R.id.tvteachername));
        assertEquals("08 Jun 2026", text(a, R.id.tvassigndate));
        assertEquals("12-06-2026", text(a, R.id.tv_assignmentDueDate));
        assertEquals("Solve the ten sums on the chart.", text(a, R.id.tvAssignmentDetails));
        assertEquals("fractions_chart.png", text(a, R.id.textViewDoc));

        // Offline, the list is rebuilt from the cache. Student 1003 of 11 B then gets no rows and
        // the blank text.
        setOnline(false);
        assertEquals("Fractions worksheet", text(list(AssignmentActivity.class, tile, 1), R.id.tv_assignmentName));
        loginPrefsAsStudent("1003", "11", "B");
        assertEquals("No Assignment available.", text(list(AssignmentActivity.class, tile, 0), R.id.tvblank));
    }

    @Test
    public void imageAttachmentIsDownloadedThenShown() throws Exception {
        loginPrefsAsStudent("1001", "5", "A");
        Intent shown = openAttachment(list(AssignmentActivity.class, tile, 1));
        assertEquals(ImageViewActivity.class.getName(), shown.getComponent().getClassName());
        String path = shown.getStringExtra("IMAGEURL");
        // The opened path must point to the downloaded file, checked by its exact byte size.
        assertEquals(73, new java.io.File(path).length());
    }
}
