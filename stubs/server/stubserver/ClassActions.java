// Part of the stand-in for the app's PHP backend (see StubServer.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/** Staff class lists with their counts, a class's students, and a student's or staff member's record. */
class ClassActions {

    static void register(StubServer s) {
        s.on("allClassAttendance", b -> {
            String type = StubServer.str(b, "staff_type");
            JsonArray out = new JsonArray();
            for (JsonObject c : s.rows("classes", "type", "1".equals(type) ? "school" : "2".equals(type) ? "college" : "")) {
                String std = StubServer.str(c, "standard_name"), div = StubServer.str(c, "standard_division_name");
                List<JsonObject> students = students(s, std, div);
                int present = 0;
                for (JsonObject st : students) present += AttendanceActions.presentToday(s, StubServer.str(st, "student_UID"));
                JsonObject row = c.deepCopy();
                row.addProperty("student_count", students.size());
                row.addProperty("present_count", present);
                row.addProperty("assignment_count", s.ofClass("assignments", std, div).size());
                row.addProperty("workdone_count", s.ofClass("workdone", std, div).size());
                out.add(row);
            }
            return s.answer("1", "all_class", out);
        });
        s.on("allStudentInfo", b -> {
            JsonArray out = new JsonArray();
            for (JsonObject st : students(s, StubServer.str(b, "standard"), StubServer.str(b, "division"))) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"student_roll_number", "student_UID", "student_first_name", "student_father_phone", "student_phone", "student_status"}) {
                    row.add(k, st.get(k));
                }
                row.addProperty("student_attendance", AttendanceActions.presentToday(s, StubServer.str(st, "student_UID")));
                out.add(row);
            }
            return s.answer("1", "all_student", out);
        });
        s.on("studentDetails", b -> {
            JsonObject st = s.row("students", "student_UID", StubServer.str(b, "uid"));
            JsonArray out = new JsonArray();
            if (st != null) out.add(LoginActions.open(st));
            return s.answer("1", "student", out);
        });
        s.on("viewstudent", b -> {
            String uid = StubServer.str(b, "uid");
            JsonObject st = s.row("students", "student_UID", uid), staff = s.row("staff", "staffid", uid);
            JsonArray out = new JsonArray();
            if (st != null) out.add(fullRecord(LoginActions.open(st)));
            if (st == null && staff != null) out.add(fullRecord(staffRecord(staff)));
            return s.answer("1", "student_details", out);
        });
    }

    /** The students of a class in roll number order. */
    static List<JsonObject> students(StubServer s, String standard, String division) {
        List<JsonObject> out = s.rows("students", "student_standard", standard == null ? "" : standard);
        out.removeIf(st -> !StubServer.str(st, "student_division").equals(division));
        out.sort(Comparator.comparingInt(st -> st.get("student_roll_number").getAsInt()));
        return out;
    }

    /** The full view reads the sex as "m" or "f". */
    private static JsonObject fullRecord(JsonObject record) {
        String sex = StubServer.str(record, "student_sex");
        if (sex != null && !sex.isEmpty()) record.addProperty("student_sex", sex.substring(0, 1).toLowerCase());
        return record;
    }

    /** A staff member's record under the keys of the full record: the fields a staff row has. */
    private static JsonObject staffRecord(JsonObject staff) {
        String[] name = StubServer.str(staff, "staff_name").split(" ", 2);
        JsonObject r = new JsonObject();
        r.addProperty("student_first_name", name[0]);
        r.addProperty("student_middle_name", "");
        r.addProperty("student_last_name", name.length > 1 ? name[1] : "");
        String[][] keys = {{"student_date_of_birth", "staff_date_of_birth"}, {"student_phone", "staff_phone"}, {"student_sex", "staff_sex"},
                {"student_permanent_address1", "staff_address"}, {"student_status", "staff_status"}, {"student_photo_id", "staff_profile_path"}};
        for (String[] k : keys) r.add(k[0], staff.get(k[1]));
        return r;
    }
}
