// Part of the stand-in for the app's PHP backend (see StubServer.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

/** Log in by phone and one-time password, and the device token registration. */
class LoginActions {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        s.on("verifyLogin", b -> {
            String phone = StubServer.str(b, "mobile");
            if (phone == null || profiles(s, phone, "students").size() + profiles(s, phone, "staff").size() == 0) {
                return s.answer("0");
            }
            int otp = 100000 + RANDOM.nextInt(900000);
            // the text message it would send, kept as the phone's one valid OTP
            s.table("otp").remove(s.row("otp", "mobile", phone));
            JsonObject sms = new JsonObject();
            sms.addProperty("mobile", phone);
            sms.addProperty("otp", otp);
            s.table("otp").add(sms);
            return s.answer("1");
        });
        s.on("verifyOTP", b -> {
            String phone = StubServer.str(b, "mobile");
            if (phone != null) {
                JsonObject sms = s.row("otp", "mobile", phone);
                if (sms == null || !StubServer.str(sms, "otp").equals(StubServer.str(b, "otp"))) return s.answer(0);
                s.table("otp").remove(sms);
                return s.answer(1, "student", profiles(s, phone, "students"), "staff", profiles(s, phone, "staff"));
            }
            // the user id and password form: a student UID or a staff id
            String uid = StubServer.str(b, "uname"), password = StubServer.str(b, "password");
            JsonObject student = s.row("students", "student_UID", uid), staff = s.row("staff", "staffid", uid);
            JsonObject user = student != null ? student : staff;
            if (user == null || password == null || !password.equals(StubServer.str(user, "password"))) return s.answer(0);
            JsonArray students = new JsonArray(), staffs = new JsonArray();
            (student != null ? students : staffs).add(open(user));
            return s.answer(1, "student", students, "staff", staffs);
        });
        s.on("registerDevice", b -> {
            JsonObject device = new JsonObject();
            device.addProperty("uid", StubServer.str(b, "UID"));
            device.addProperty("token", StubServer.str(b, "token"));
            s.table("devices").add(device);
            return s.answer("1");
        });
    }

    /** The student rows whose father's or mother's phone is this one, or the staff rows with this phone. */
    static JsonArray profiles(StubServer s, String phone, String table) {
        JsonArray out = new JsonArray();
        List<String> keys = table.equals("staff") ? Arrays.asList("staff_phone", "staff_phone1")
                : Arrays.asList("student_father_phone", "student_mother_phone");
        for (int i = 0; i < s.table(table).size(); i++) {
            JsonObject row = s.table(table).get(i).getAsJsonObject();
            for (String key : keys) {
                if (phone.equals(StubServer.str(row, key))) {
                    out.add(open(row));
                    break;
                }
            }
        }
        return out;
    }

    /** A copy of a profile row without its password. */
    static JsonObject open(JsonObject row) {
        JsonObject copy = row.deepCopy();
        copy.remove("password");
        return copy;
    }
}
