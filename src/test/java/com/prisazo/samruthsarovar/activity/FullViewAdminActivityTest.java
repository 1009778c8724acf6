/*
 * Checks that the admin full-record screen, opened with a studentID extra, fills its views from
 * the server's record for student 1001. It also checks that the screen still fills after the photo
 * field is removed from that record. Each test builds the activity through Robolectric with the
 * intent, then waits until the name view shows the expected text, which marks the load as applied,
 * before asserting the other views.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.widget.RadioButton;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FullViewAdminActivityTest extends ServerTest {

    @Test
    public void fillsTheStudentsFullRecord() throws Exception {
        FullViewAdminActivity a = Robolectric.buildActivity(FullViewAdminActivity.class,
                new Intent(app, FullViewAdminActivity.class).putExtra("studentID", "1001")).setup().get();
        // Polls until the exact name text appears, so the wait ends only once the response has
        // been written to the view, double space included.
        idleUntil(() -> text(a, R.id.tvStudentName).equals("Anu  Menon"));
        assertEquals("5 A", text(a, R.id.tvStudentClass));
        assertEquals("01-06-2026", text(a, R.id.admission_date));
        // Four fields are joined with single spaces into one expected string, so a mismatch in any
        // of them fails this single assertion.
        assertEquals("Lakshmi Menon 9876500001 Ravi Menon Engineer", text(a, R.id.Mother_Name) + " " + text(a, R.id.Mother_number)
                + " " + text(a, R.id.guardian_name) + " " + text(a, R.id.guardian_job));
        // The address parts are expected joined by commas with no spaces, in this exact order.
        assertEquals("12 Lake Road,Near Temple,Kochi,Kochi,Kochi,Kerala,682001", text(a, R.id.permanent_address));
        assertEquals("Little Flower School Indian Hindu General 1", text(a, R.id.previous_school_name) + " " + text(a, R.id.Nationality)
                + " " + text(a, R.id.Religion) + " " + text(a, R.id.caste) + " " + text(a, R.id.Status));
        assertTrue(((RadioButton) a.findViewById(R.id.female_id)).isChecked());
    }

    @Test
    public void aRecordWithoutAPhotoStillShowsNameClassAndGender() throws Exception {
        // Drops the photo field from the stored row before the screen loads, so the answer carries
        // no photo while the name, class and gender must still fill.
        server.row("students", "student_UID", "1001").remove("student_photo_id");
        FullViewAdminActivity a = Robolectric.buildActivity(FullViewAdminActivity.class,
                new Intent(app, FullViewAdminActivity.class).putExtra("studentID", "1001")).setup().get();
        idleUntil(() -> text(a, R.id.tvStudentName).equals("Anu  Menon"));
        assertEquals("5 A", text(a, R.id.tvStudentClass));
        assertTrue(((RadioButton) a.findViewById(R.id.female_id)).isChecked());
    }
}
