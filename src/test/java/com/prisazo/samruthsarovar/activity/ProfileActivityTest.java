/*
 * Robolectric tests for the student profile screen against the test server. Each test first logs
 * in one or more accounts through DashboardActivityTest.login and then opens the activity with
 * open(). They cover the stored fields, a refresh after a server-side edit, the photo, switching
 * siblings from the toolbar, and a refresh while the server is down. They also cover how empty
 * fields and phone numbers change which rows are visible.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;

public class ProfileActivityTest extends ServerTest {

    /**
     * Builds the launch intent from the preferences that login stored. The second argument of each
     * getString is the fallback if that key was never written. standardid is always 1, whichever
     * account is logged in.
     */
    private ProfileActivity open() {
        Intent intent = new Intent(app, ProfileActivity.class).putExtra("standard", PrefUtils.getString("student_Standard", "Null"))
                .putExtra("division", PrefUtils.getString("student_Division", "Null")).putExtra("standardid", 1)
                .putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
        // setup() takes the activity through create, start and resume, so the views are filled
        // before any assertion reads them.
        return Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
    }

    /**
     * Joins the text of each view id in the given order, adding '|' after every value. An expected
     * string therefore ends with '|', and one comparison checks every field and its position.
     */
    private static String shown(ProfileActivity profile, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) out.append(text(profile, id)).append('|');
        return out.toString();
    }

    @Test
    public void showsStoredProfileAndRefreshesIt() throws Exception {
        DashboardActivityTest.login(server, app, "1001");
        ProfileActivity profile = open();
        // The father's phone is 10 digits and shows as "+91 9876 543 210", grouped 4-3-3 after the
        // prefix.
        assertEquals("Anu Menon |1001|5 A|1|Ravi Menon|+91 9876 543 210|Lakshmi Menon|+91 9876 500 001|12-04-2015|Female|Kochi|682001|",
                shown(profile, R.id.tv_studentname, R.id.tv_studentuid, R.id.tv_studentstandard, R.id.student_admissionNumber,
                        R.id.student_father_name, R.id.student_father_phone, R.id.student_mother_name, R.id.student_mother_phone,
                        R.id.student_date_of_birth, R.id.student_sex, R.id.student_city, R.id.student_pincode));

        // The server row is changed after the screen has loaded, so the only way the new city can
        // appear is through onRefresh fetching it again.
        server.row("students", "student_UID", "1001").addProperty("student_city", "Kollam");
        profile.onRefresh();
        // onRefresh may return before the new value is bound, so the check is made inside
        // idleUntil.
        idleUntil(() -> text(profile, R.id.student_city).equals("Kollam"));
    }

    @Test
    public void photoComesFromTheServerSetting() throws Exception {
        DashboardActivityTest.login(server, app, "1001");
        idleUntilShows(open().findViewById(R.id.student_photo_id), "profile_1001.png");
    }

    @Test
    public void toolbarSwitchesToThePickOrTheOnlySibling() throws Exception {
        // A staff account and two students are logged in together. This gives the toolbar photo a
        // list of profiles to pick from.
        DashboardActivityTest.login(server, app, "501", "1001", "1003");
        ProfileActivity profile = open();
        profile.findViewById(R.id.toolbar_student_photo_id).performClick();
        ViewGroup rows = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.layout_profile);
        // The picker dialog has 4 children for these 3 logins. Child 2 is the one that switches to
        // student 1001.
        assertEquals(4, rows.getChildCount());
        rows.getChildAt(2).performClick();
        assertEquals("Anu Menon |1001|5 A|", shown(profile, R.id.tv_studentname, R.id.tv_studentuid, R.id.tv_studentstandard));

        // With the staff profile deleted, one sibling remains besides the current one. The toolbar
        // click then switches straight to that sibling without showing a picker.
        new DatabaseHelper(app).deleteStaffProfile();
        ProfileActivity again = open();
        again.findViewById(R.id.toolbar_student_photo_id).performClick();
        assertEquals("Kiran Menon |1003|IPUC B|", shown(again, R.id.tv_studentname, R.id.tv_studentuid, R.id.tv_studentstandard));
    }

    @Test
    public void refreshStopsItsSpinnerWhenTheServerIsUnreachable() throws Exception {
        DashboardActivityTest.login(server, app, "1001");
        ProfileActivity profile = open();
        SwipeRefreshLayout swipe = profile.findViewById(R.id.swipe_view);
        // Stopping the server makes the refresh request fail. The test only passes if the failure
        // path still turns the spinner off.
        server.stop();
        profile.onRefresh();
        idleUntil(() -> !swipe.isRefreshing());
    }

    @Test
    public void switchingShowsTheRowsThatTheOtherSiblingHidAndGroupsALongPhone() throws Exception {
        // Blanks three fields for student 1003 so its profile hides those rows. Student 1001 still
        // has them, which lets the test check that switching shows them again.
        for (String key : new String[]{"student_mother_name", "student_mother_phone", "student_city"}) {
            server.row("students", "student_UID", "1003").addProperty(key, "");
        }
        // An 11-digit mother's phone, used to check how a longer number is grouped.
        server.row("students", "student_UID", "1001").addProperty("student_mother_phone", "09876500001");
        DashboardActivityTest.login(server, app, "1001", "1003");
        ProfileActivity profile = open();
        // The first profile shown after login is 1003's, whose mother name is blank, so its row
        // starts hidden.
        assertEquals(View.GONE, profile.findViewById(R.id.mother_name_linera_layout).getVisibility());
        profile.findViewById(R.id.toolbar_student_photo_id).performClick();
        // The 11 digits "09876500001" are grouped 4-4-3 as "+91 0987 6500 001".
        assertEquals("Lakshmi Menon|+91 0987 6500 001|Kochi|", shown(profile, R.id.student_mother_name, R.id.student_mother_phone, R.id.student_city));
        for (int row : new int[]{R.id.mother_name_linera_layout, R.id.mother_call_linera_layout, R.id.student_city_linera_layout}) {
            assertEquals(View.VISIBLE, profile.findViewById(row).getVisibility());
        }
    }

    @Test
    public void shortPhoneHidesItsRow() throws Exception {
        // Per the test name, student 1004's phone on call_linera_layout is too short, so that row
        // is hidden while the mother's call row stays visible.
        DashboardActivityTest.login(server, app, "1004");
        ProfileActivity profile = open();
        assertEquals(View.GONE, profile.findViewById(R.id.call_linera_layout).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.mother_call_linera_layout).getVisibility());
    }
}
