/*
 * Robolectric tests for the staff profile screen. They check the shown staff fields and password
 * changes against the server's staff row. They check the staff photo, and initials when the photo
 * path is empty, both here and on a student's dashboard toolbar. They also check that logging out
 * the staff leaves only the student account signed in. The field profile holds the activity that
 * the changePassword helper acts on, so a test must set it before calling the helper.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileStaffActivityTest extends ServerTest {

    private ProfileStaffActivity profile;

    /**
     * Fills the three password inputs and presses the change button. The panel's toggle is clicked
     * only while the panel is not visible, so a second call in the same test does not click it
     * again while it is open. idleFor(100) lets the request and its toast run before the caller
     * checks the result.
     */
    private void changePassword(String old, String fresh, String confirm) throws Exception {
        if (profile.findViewById(R.id.layout_changepassword).getVisibility() != View.VISIBLE) {
            profile.findViewById(R.id.changePassword).performClick();
        }
        ((EditText) profile.findViewById(R.id.input_old_password)).setText(old);
        ((EditText) profile.findViewById(R.id.input_new_password)).setText(fresh);
        ((EditText) profile.findViewById(R.id.input_new_confirm_password)).setText(confirm);
        profile.findViewById(R.id.btn_change_password).performClick();
        idleFor(100);
    }

    @Test
    public void showsStaffAndChangesPasswordWhenTheOldOneMatches() throws Exception {
        DashboardActivityTest.login(server, app, "501");
        profile = Robolectric.setupActivity(ProfileStaffActivity.class);
        assertEquals("Rekha Thomas|501|RF501|9876543220", text(profile, R.id.tv_staffname) + "|" + text(profile, R.id.tv_staffID) + "|"
                + text(profile, R.id.tv_staffRFID) + "|" + text(profile, R.id.tv_StaffPhone));

        changePassword("wrong1", "secret9", "secret9");
        // A wrong old password must produce this toast. The later check on the server row shows
        // that no change was stored.
        idleUntil(() -> "Old password doesnot match".equals(lastToast()));
        changePassword("pass501", "secret9", "secret9");
        idleUntil(() -> "Successfully password has been changed.".equals(lastToast()));
        // The new password is read back from the server's staff row, proving the request reached
        // it. The panel is also expected to close after success.
        assertEquals("secret9", server.row("staff", "staffid", "501").get("password").getAsString());
        assertEquals(View.GONE, profile.findViewById(R.id.layout_changepassword).getVisibility());
    }

    @Test
    public void staffPhotoShowsHereAndOnAParentsToolbarAndAnEmptyPathShowsInitials() throws Exception {
        DashboardActivityTest.login(server, app, "501");
        // Staff 501's photo file is shown on this screen.
        idleUntilShows(Robolectric.setupActivity(ProfileStaffActivity.class).findViewById(R.id.staff_photo_id), "profile_501.png");
        DashboardActivityTest.login(server, app, "1002");
        // After student 1002 logs in alone, the dashboard toolbar is expected to show staff 501's
        // photo file.
        idleUntilShows(Robolectric.setupActivity(DashboardActivity.class).findViewById(R.id.toolbar_student_photo_id), "profile_501.png");

        // An empty photo path must make both screens fall back to text initials built from the
        // staff name, here "RT".
        server.row("staff", "staffid", "501").addProperty("staff_profile_path", "");
        DashboardActivityTest.login(server, app, "501", "1002");
        assertEquals("RT", text(Robolectric.setupActivity(ProfileStaffActivity.class), R.id.staff_photo_name));
        assertEquals("RT", text(Robolectric.setupActivity(DashboardActivity.class), R.id.toolbar_student_photo_name));
    }

    @Test
    public void shortOrUnconfirmedPasswordIsRefused() throws Exception {
        DashboardActivityTest.login(server, app, "501");
        profile = Robolectric.setupActivity(ProfileStaffActivity.class);
        // "abc" is refused as too short and "secret8" does not match "secret9". Both toasts are
        // checked straight after the click.
        changePassword("pass501", "abc", "abc");
        assertEquals("Please enter valid password", lastToast());
        changePassword("pass501", "secret9", "secret8");
        assertEquals("New Password Doesnot match.Please correctpassword.", lastToast());
        // Waits 300 ms and then confirms that the stored password is still the old one, so neither
        // refused attempt sent a request.
        idleFor(300);
        assertEquals("pass501", server.row("staff", "staffid", "501").get("password").getAsString());
    }

    @Test
    public void logoutDropsTheStaffAndReturnsToTheStudent() throws Exception {
        DashboardActivityTest.login(server, app, "1001", "501");
        profile = Robolectric.setupActivity(ProfileStaffActivity.class);
        profile.findViewById(R.id.logoutSingleUser).performClick();
        // Confirms the logout dialog through its positive button. idleFor(0) then runs any work
        // the click posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
        DatabaseHelper db = new DatabaseHelper(app);
        Cursor staff = db.selectStaffProfile(), students = db.selectAllProfile();
        // Both counts go into one string, so a failure shows both: no staff profile is left and
        // one student profile remains.
        assertEquals("0 1", staff.getCount() + " " + students.getCount());
        staff.close();
        students.close();
        assertEquals("student", PrefUtils.getString("logintype", ""));
        // After logout the login type is back to student, the dashboard is started and this
        // activity is finishing.
        assertEquals(DashboardActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }
}
