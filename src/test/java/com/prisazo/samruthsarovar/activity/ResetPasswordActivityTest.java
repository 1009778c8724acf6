/*
 * Robolectric tests for the reset password screen. The tests pick a mode through the forgot_both
 * or forgot_password views, fill inputs and submit through the submit helper. Each checks the
 * server's answer as a toast, the next activity started, and the text message the server stores in
 * its sms table. Local validation errors appear at once, while server answers are waited for.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ResetPasswordActivityTest extends ServerTest {

    private ResetPasswordActivity reset;

    /**
     * Clicks submit and waits until the given text is the latest toast, because the server reply
     * comes back after the click returns.
     */
    private void submit(String toast) throws Exception {
        reset.findViewById(R.id.submission).performClick();
        idleUntil(() -> toast.equals(lastToast()));
    }

    @Test
    public void forgotBothNeedsPhoneAndDateOfBirth() throws Exception {
        reset = Robolectric.setupActivity(ResetPasswordActivity.class);
        reset.findViewById(R.id.forgot_both).performClick();
        ((EditText) reset.findViewById(R.id.input_phone_number)).setText("9876543210");
        // A phone number with no date of birth does not match, and no activity is started.
        submit("Given details does not match in our database.");
        assertNull(nextStarted(reset));

        reset.findViewById(R.id.tvdob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 3 is April and the field shows "-04-".
        picker.updateDate(2015, 3, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idleFor(0) runs the picker's posted callback before the date field is read.
        idleFor(0);
        assertEquals("2015-04-12", text(reset, R.id.tvdob));
        submit("Username and password has been successfully sent to register mobile number..");
        assertEquals(LoginActivityNew.class.getName(), nextStarted(reset).getComponent().getClassName());
        // The first row of the sms table holds the message that carries the user id and password.
        assertEquals("User id: 1001, password: pass1001", server.table("sms").get(0).getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void forgotPasswordNeedsUidAndItsPhone() throws Exception {
        reset = Robolectric.setupActivity(ResetPasswordActivity.class);
        reset.findViewById(R.id.forgot_password).performClick();
        ((EditText) reset.findViewById(R.id.input_phone_number)).setText("9876543210");
        reset.findViewById(R.id.submission).performClick();
        // A missing UID is caught locally, so the toast is asserted right after the click with no
        // wait.
        assertEquals("Please enter valid UID", lastToast());
        ((EditText) reset.findViewById(R.id.input_uid)).setText("1002");
        // UID 1002 does not match the entered phone, while 1003 does.
        submit("Phone number doesn't match with given user name");
        ((EditText) reset.findViewById(R.id.input_uid)).setText("1003");
        submit("Username and password has been successfully sent to register mobile number..");
        assertEquals("9876543210", server.table("sms").get(0).getAsJsonObject().get("mobile").getAsString());
    }
}
