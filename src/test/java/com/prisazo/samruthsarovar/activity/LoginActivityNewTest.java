/*
 * Walks the phone-and-OTP login. A phone number is entered and submitted, and the OTP field
 * appears once a code has been issued. The code is read back from the server's otp table and
 * submitted with the same button. The tests check where a parent phone and a staff phone end up,
 * the locally stored profile and the registered device token. They also check the refusals for a
 * short number, a wrong code and an unknown number.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LoginActivityNewTest extends ServerTest {

    /**
     * Set by enterPhone and read by issuedOtp and the tests, so enterPhone must run first in each
     * test.
     */
    private LoginActivityNew login;

    private void enterPhone(String phone) throws Exception {
        login = Robolectric.setupActivity(LoginActivityNew.class);
        ((EditText) login.findViewById(R.id.inputMobile)).setText(phone);
        login.findViewById(R.id.btn_login).performClick();
        // Idles briefly so the number request can start before the caller checks the outcome.
        idleFor(100);
    }

    private String issuedOtp() throws Exception {
        // The OTP field is shown only after the number was accepted, so this wait makes sure the
        // code has been stored before the table is read.
        idleUntil(() -> login.findViewById(R.id.inputOTP).isShown());
        // the text message that the server sent to the phone
        return server.table("otp").get(0).getAsJsonObject().get("otp").getAsString();
    }

    @Test
    public void studentLogsInWithTheIssuedOtp() throws Exception {
        enterPhone("9876543210");
        String otp = issuedOtp();
        ((EditText) login.findViewById(R.id.inputOTP)).setText(otp);
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> login.isFinishing());

        Intent next = nextStarted(login);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // the two siblings of this parent's phone are stored; the last one is the current profile
        assertEquals("1003", PrefUtils.getString("STUDENTUID", ""));
        assertEquals("Kiran Menon", PrefUtils.getString("student_Name", ""));
        Cursor c = new DatabaseHelper(app).checkStudentProfile("1001");
        // Exactly one stored row for 1001 shows that the earlier sibling is kept and not stored
        // twice.
        assertEquals(1, c.getCount());
        c.close();
        // Device registration is waited on until two device rows exist; the first must carry the
        // token saved in preferences.
        idleUntil(() -> server.table("devices").size() == 2);
        JsonObject device = server.table("devices").get(0).getAsJsonObject();
        assertEquals(PrefUtils.getString(PrefUtils.DEVICETOKENID, ""), device.get("token").getAsString());
    }

    @Test
    public void staffPhoneLogsInAsStaff() throws Exception {
        enterPhone("9876543220");
        ((EditText) login.findViewById(R.id.inputOTP)).setText(issuedOtp());
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> login.isFinishing());
        assertEquals("staff", PrefUtils.getString("logintype", ""));
        assertEquals("501", PrefUtils.getString("staffid", ""));
    }

    @Test
    public void shortPhoneAndWrongOtpAreRefused() throws Exception {
        enterPhone("987654321");
        assertEquals("Please enter valid mobile number.", lastToast());

        enterPhone("9876543211");
        String otp = issuedOtp();
        // Builds a code that differs from the issued one: a code starting with 9 is swapped for
        // 100000, which cannot equal it, so incrementing never hits seven digits as 999999 + 1
        // would. Other codes are incremented, e.g. 123456 becomes 123457.
        String wrong = String.valueOf(otp.charAt(0) == '9' ? 100000 : Integer.parseInt(otp) + 1);
        ((EditText) login.findViewById(R.id.inputOTP)).setText(wrong);
        login.findViewById(R.id.btn_login).performClick();
        // the server, not the app, checks the code: its answer carries none
        idleUntil(() -> "Please enter correct OTP".equals(lastToast()));
        // No screen is started after the refused code.
        assertNull(nextStarted(login));
    }

    @Test
    public void unknownPhoneGetsNoOtp() throws Exception {
        enterPhone("9000000000");
        idleUntil(() -> "Sorry! Given number is not in our database,please do check.".equals(lastToast()));
        // The OTP field stays hidden because no code was issued.
        assertEquals(View.GONE, login.findViewById(R.id.inputOTP).getVisibility());
    }
}
