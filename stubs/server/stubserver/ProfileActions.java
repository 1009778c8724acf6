// Part of the stand-in for the app's PHP backend (see StubServer.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Profile refresh, password change and the forgotten user id or password. */
class ProfileActions {

    /** Table, id key, the two phone keys and the date of birth key of students and staff. */
    private static final String[][] USERS = {
            {"students", "student_UID", "student_father_phone", "student_mother_phone", "student_date_of_birth"},
            {"staff", "staffid", "staff_phone", "staff_phone1", "staff_date_of_birth"}};

    static void register(StubServer s) {
        s.on("RefreshInfo", b -> {
            JsonArray students = new JsonArray(), staff = new JsonArray();
            String mobile = StubServer.str(b, "mobile");
            for (String phone : (mobile == null ? "" : mobile).split("-")) {
                if (phone.isEmpty()) continue;
                for (JsonElement row : LoginActions.profiles(s, phone, "students")) if (!students.contains(row)) students.add(row);
                for (JsonElement row : LoginActions.profiles(s, phone, "staff")) if (!staff.contains(row)) staff.add(row);
            }
            if (students.size() + staff.size() == 0) return s.answer(0);
            return s.answer(1, "student", students, "staff", staff);
        });
        s.on("refreshPageInfo", b -> {
            JsonObject student = s.row("students", "student_UID", StubServer.str(b, "uid"));
            if (student == null) return s.answer("0");
            JsonArray list = new JsonArray();
            list.add(LoginActions.open(student));
            return s.answer("1", "student", list);
        });
        s.on("changePassword", b -> {
            String uid = StubServer.str(b, "uid");
            JsonObject user = s.row("students", "student_UID", uid);
            if (user == null) user = s.row("staff", "staffid", uid);
            String old = StubServer.str(b, "old_password"), fresh = StubServer.str(b, "new_password");
            if (user == null) return s.answer("2");
            if (!String.valueOf(old).equals(StubServer.str(user, "password"))) return s.answer("3");
            user.addProperty("password", fresh);
            return s.answer("1");
        });
        // "2": details missing; "3": the phone or user id is known but the other detail differs; "4": unknown
        s.on("forgotBoth", b -> {
            String phone = StubServer.str(b, "phone"), dob = StubServer.str(b, "dateofbirth");
            if (empty(phone) || empty(dob)) return s.answer("2");
            String code = "4";
            for (String[] t : USERS) {
                for (JsonElement e : s.table(t[0])) {
                    JsonObject row = e.getAsJsonObject();
                    if (!phone.equals(StubServer.str(row, t[2])) && !phone.equals(StubServer.str(row, t[3]))) continue;
                    if (dob.equals(StubServer.str(row, t[4]))) return sent(s, phone, row, t[1]);
                    code = "3";
                }
            }
            return s.answer(code);
        });
        s.on("forgotPassword", b -> {
            String uid = StubServer.str(b, "uid"), phone = StubServer.str(b, "phone");
            if (empty(uid) || empty(phone)) return s.answer("2");
            for (String[] t : USERS) {
                JsonObject row = s.row(t[0], t[1], uid);
                if (row == null) continue;
                return phone.equals(StubServer.str(row, t[2])) || phone.equals(StubServer.str(row, t[3])) ? sent(s, phone, row, t[1]) : s.answer("3");
            }
            return s.answer("4");
        });
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Records the text message that would go to the phone with the user id and password. */
    private static JsonObject sent(StubServer s, String phone, JsonObject user, String idKey) {
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", phone);
        sms.addProperty("message", "User id: " + StubServer.str(user, idKey) + ", password: " + StubServer.str(user, "password"));
        s.table("sms").add(sms);
        return s.answer("1");
    }
}
