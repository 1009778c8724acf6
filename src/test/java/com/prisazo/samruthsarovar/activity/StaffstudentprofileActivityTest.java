package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.view.View;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class StaffstudentprofileActivityTest extends ServerTest {

    private StaffstudentprofileActivity open(String uid, String name) throws Exception {
        Intent intent = new Intent(app, StaffstudentprofileActivity.class).putExtra("studentid", uid)
                .putExtra("standard", "11").putExtra("division", "B");
        StaffstudentprofileActivity a = Robolectric.buildActivity(StaffstudentprofileActivity.class, intent).setup().get();
        idleUntil(() -> name.equals(text(a, R.id.tv_studentname)));
        return a;
    }

    @Test
    public void showsTheStudentsProfileAndHidesAPhoneShorterThanTenDigits() throws Exception {
        StaffstudentprofileActivity kiran = open("1003", "Kiran Menon");
        assertEquals("1003", text(kiran, R.id.tv_studentuid));
        assertEquals("11 B", text(kiran, R.id.tv_studentstandard));
        assertEquals("Ravi Menon", text(kiran, R.id.student_father_name));
        assertEquals("+91 9876 543 210", text(kiran, R.id.student_father_phone));
        assertEquals("20-01-2009", text(kiran, R.id.student_date_of_birth));
        assertEquals(View.VISIBLE, kiran.findViewById(R.id.call_linera_layout).getVisibility());

        StaffstudentprofileActivity meera = open("1004", "Meera Pillai");
        assertEquals(View.GONE, meera.findViewById(R.id.call_linera_layout).getVisibility());
        assertEquals(View.VISIBLE, meera.findViewById(R.id.mother_call_linera_layout).getVisibility());
    }
}
