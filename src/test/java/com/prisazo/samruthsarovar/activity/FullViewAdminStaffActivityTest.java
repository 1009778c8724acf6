/*
 * Checks that the admin staff screen, given staff id 502 under the extra key studentID, shows that
 * staff member's name, birth date, phone and address line, with only the male radio button
 * checked.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.widget.RadioButton;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FullViewAdminStaffActivityTest extends ServerTest {

    @Test
    public void fillsTheStaffMembersRecord() throws Exception {
        FullViewAdminStaffActivity a = Robolectric.buildActivity(FullViewAdminStaffActivity.class,
                new Intent(app, FullViewAdminStaffActivity.class).putExtra("studentID", "502")).setup().get();
        // Waiting on the name text doubles as waiting for the server response to be applied to the
        // screen.
        idleUntil(() -> text(a, R.id.tvStaffName).equals("Joseph  Mathew"));
        assertEquals("1975-11-05", text(a, R.id.date_of_birth));
        assertEquals("9876543221", text(a, R.id.phone_number));
        assertEquals("3 Hill Street", text(a, R.id.permanent_line));
        assertTrue(((RadioButton) a.findViewById(R.id.male_id)).isChecked());
        // Both radio buttons are asserted, so a gender mapping that checks the wrong button or
        // leaves both checked fails.
        assertFalse(((RadioButton) a.findViewById(R.id.female_id)).isChecked());
    }
}
