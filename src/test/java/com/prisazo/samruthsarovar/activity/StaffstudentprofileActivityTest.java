/*
 * Robolectric tests for the profile a staff member opens for one student. open() launches with the
 * student's UID and waits until the name shows. The tests then check the fields, how phone numbers
 * of different lengths are grouped, and that a phone shorter than ten digits hides its call row.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.view.View;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class StaffstudentprofileActivityTest extends ServerTest {

    /**
     * The class extras are always 11 B. The wait on the name covers a profile that is filled in
     * after setup returns.
     */
    private StaffstudentprofileActivity open(String uid, String name) throws Exception {
        Intent intent = new Intent(app, StaffstudentprofileActivity.class).putExtra("studentid", uid)
                .putExtra("standard", "11").putExtra("division", "B");
        StaffstudentprofileActivity a = Robolectric.buildActivity(StaffstudentprofileActivity.class, intent).setup().get();
        idleUntil(() -> name.equals(text(a, R.id.tv_studentname)));
        return a;
    }

    @Test
    public void showsTheStudentsProfileGroupsLongPhonesAndHidesAPhoneShorterThanTenDigits() throws Exception {
        server.row("students", "student_UID", "1003").addProperty("student_father_phone", "09876543210");
        StaffstudentprofileActivity kiran = open("1003", "Kiran Menon");
        assertEquals("1003", text(kiran, R.id.tv_studentuid));
        assertEquals("11 B", text(kiran, R.id.tv_studentstandard));
        assertEquals("Ravi Menon", text(kiran, R.id.student_father_name));
        // The 11 digits "09876543210" show as "+91 0987 6543 210" and a 10-digit number as "+91
        // 9876 500 001".
        assertEquals("+91 0987 6543 210|+91 9876 500 001", text(kiran, R.id.student_father_phone) + "|" + text(kiran, R.id.student_mother_phone));
        assertEquals("20-01-2009", text(kiran, R.id.student_date_of_birth));
        assertEquals(View.VISIBLE, kiran.findViewById(R.id.call_linera_layout).getVisibility());

        server.row("students", "student_UID", "1004").addProperty("student_mother_phone", "919876500004");
        StaffstudentprofileActivity meera = open("1004", "Meera Pillai");
        // A 12-digit number is grouped 4-5-3: "+91 9198 76500 004". Student 1004's short phone
        // hides call_linera_layout.
        assertEquals("+91 9198 76500 004", text(meera, R.id.student_mother_phone));
        assertEquals(View.GONE, meera.findViewById(R.id.call_linera_layout).getVisibility());
        assertEquals(View.VISIBLE, meera.findViewById(R.id.mother_call_linera_layout).getVisibility());
    }
}
