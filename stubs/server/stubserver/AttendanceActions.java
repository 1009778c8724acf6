// Part of the stand-in for the app's PHP backend (see StubServer.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Attendance rows {uid, date, period, status}: period 0 is a school day, 1..7 a college period;
 * status 1 is present, 0 absent.
 */
class AttendanceActions {

    static void register(StubServer s) {
        s.on("addAttendanceStatus", b -> statuses(s, b, 0));
        s.on("addAttendanceStatusCollege", b -> statuses(s, b, b.get("period").getAsInt()));
        s.on("addAttendance", b -> mark(s, b, 0));
        s.on("addAttendanceCollege", b -> mark(s, b, b.get("period").getAsInt()));
        s.on("studentAttendance", b -> {
            Map<String, int[]> months = new TreeMap<>();
            for (JsonObject r : s.rows("attendance", "uid", StubServer.str(b, "uid"))) {
                int[] m = months.computeIfAbsent(StubServer.str(r, "date").substring(0, 7), k -> new int[2]);
                m[0] += "1".equals(StubServer.str(r, "status")) ? 1 : 0;
                m[1]++;
            }
            JsonArray out = new JsonArray();
            int present = 0, total = 0;
            for (Map.Entry<String, int[]> e : months.entrySet()) {
                int[] m = e.getValue();
                JsonObject month = new JsonObject();
                month.addProperty("month", Month.of(Integer.parseInt(e.getKey().substring(5))).getDisplayName(TextStyle.FULL, Locale.ENGLISH));
                month.addProperty("total_count", m[1]);
                month.addProperty("total_present", m[0]);
                month.addProperty("total_percentage", percent(m[0], m[1]));
                out.add(month);
                present += m[0];
                total += m[1];
            }
            return s.answer("1", "attendance", out, "total", total, "present", present, "percentage", percent(present, total));
        });
        s.on("monthwiseAttendance", b -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : inMonth(s, b)) {
                if (r.get("period").getAsInt() != 0) continue;
                JsonObject day = new JsonObject();
                day.add("date", r.get("date"));
                day.addProperty("status", StubServer.str(r, "status"));
                out.add(day);
            }
            return s.answer("1", "viewattendance", out);
        });
        s.on("monthwiseAttendanceCollege", b -> {
            Map<String, JsonArray> days = new TreeMap<>();
            for (JsonObject r : inMonth(s, b)) {
                int period = r.get("period").getAsInt();
                if (period < 1 || period > 7) continue;
                JsonArray periods = days.computeIfAbsent(StubServer.str(r, "date"), k -> {
                    JsonArray a = new JsonArray();
                    for (int i = 1; i <= 7; i++) {
                        JsonObject p = new JsonObject();
                        p.addProperty("period" + i, 0);
                        a.add(p);
                    }
                    return a;
                });
                periods.get(period - 1).getAsJsonObject().add("period" + period, r.get("status"));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : days.entrySet()) {
                JsonObject day = new JsonObject();
                day.addProperty("date", e.getKey());
                day.add("status", e.getValue());
                out.add(day);
            }
            return s.answer("1", "viewattendancecollege", out);
        });
    }

    /** 1 when the student has a present mark today (a school day or any college period), else 0. */
    static int presentToday(StubServer s, String uid) {
        for (JsonObject r : s.rows("attendance", "uid", uid)) {
            if (LocalDate.now().toString().equals(StubServer.str(r, "date")) && "1".equals(StubServer.str(r, "status"))) return 1;
        }
        return 0;
    }

    private static double percent(int present, int total) {
        return total == 0 ? 0 : 100.0 * present / total;
    }

    private static JsonObject find(StubServer s, String uid, String date, int period) {
        for (JsonObject r : s.rows("attendance", "uid", uid)) {
            if (date.equals(StubServer.str(r, "date")) && r.get("period").getAsInt() == period) return r;
        }
        return null;
    }

    /** The class's students with their stored status for the date and period; present when none is stored. */
    private static JsonObject statuses(StubServer s, JsonObject b, int period) {
        JsonArray out = new JsonArray();
        for (JsonObject st : ClassActions.students(s, StubServer.str(b, "standard"), StubServer.str(b, "division"))) {
            String uid = StubServer.str(st, "student_UID");
            JsonObject stored = find(s, uid, String.valueOf(StubServer.str(b, "attendance_date")), period);
            JsonObject row = new JsonObject();
            row.addProperty("attendance_student", uid);
            row.addProperty("attendance_student_name", StubServer.str(st, "student_name"));
            row.add("attendance_student_id", st.get("student_roll_number"));
            row.addProperty("attendance_status", stored == null ? "1" : StubServer.str(stored, "status"));
            out.add(row);
        }
        return s.answer("1", "attendance_status", out);
    }

    /** Stores "uid-status,..." for the class's students on the date and period. */
    private static JsonObject mark(StubServer s, JsonObject b, int period) {
        String marks = StubServer.str(b, "attendance_status"), date = StubServer.str(b, "attendance_date");
        List<String> uids = new ArrayList<>();
        for (JsonObject st : ClassActions.students(s, StubServer.str(b, "standard"), StubServer.str(b, "division"))) {
            uids.add(StubServer.str(st, "student_UID"));
        }
        if (marks == null || date == null) return s.answer("0");
        List<String[]> pairs = new ArrayList<>();
        for (String pair : marks.split(",")) {
            String[] p = pair.split("-");
            if (p.length != 2 || !uids.contains(p[0]) || !p[1].matches("[01]")) return s.answer("0");
            pairs.add(p);
        }
        for (String[] p : pairs) {
            s.table("attendance").remove(find(s, p[0], date, period));
            JsonObject row = new JsonObject();
            row.addProperty("uid", p[0]);
            row.addProperty("date", date);
            row.addProperty("period", period);
            row.addProperty("status", Integer.parseInt(p[1]));
            s.table("attendance").add(row);
        }
        return s.answer("1");
    }

    /** The student's rows in the asked month ("3" or "03") of the latest year that has any. */
    private static List<JsonObject> inMonth(StubServer s, JsonObject b) {
        int month = Integer.parseInt(StubServer.str(b, "month"));
        List<JsonObject> out = s.rows("attendance", "uid", StubServer.str(b, "uid"));
        out.removeIf(r -> Integer.parseInt(StubServer.str(r, "date").substring(5, 7)) != month);
        String year = out.stream().map(r -> StubServer.str(r, "date").substring(0, 4)).max(String::compareTo).orElse("");
        out.removeIf(r -> !StubServer.str(r, "date").startsWith(year));
        out.sort(Comparator.comparing((JsonObject r) -> StubServer.str(r, "date")).thenComparingInt(r -> r.get("period").getAsInt()));
        return out;
    }
}
