// Part of the stand-in for the app's PHP backend (see StubServer.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The message center: messages by recipient, the compose categories, and sending. */
class MessageActions {

    static void register(StubServer s) {
        s.on("message", b -> s.answer(since(forStudent(s, StubServer.str(b, "uid"), StubServer.str(b, "standard"),
                StubServer.str(b, "division")), StubServer.str(b, "start_date"))));
        s.on("staffMessage", b -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.rows("messages", null, null)) {
                if (to(m, "Staff", StubServer.str(b, "staffid"))) out.add(m);
            }
            return s.answer(since(out, StubServer.str(b, "start_date")));
        });
        s.on("getMessage", b -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.rows("messages", null, null)) {
                JsonObject copy = m.deepCopy();
                copy.addProperty("message_to", names(s, StubServer.str(m, "message_to")));
                out.add(copy);
            }
            out.sort((x, y) -> StubServer.str(y, "message_date").compareTo(StubServer.str(x, "message_date")));
            return s.answer(out);
        });
        s.on("messageCenter", b -> {
            JsonArray categories = new JsonArray();
            for (JsonObject c : s.rows("message_categories", null, null)) {
                String category = StubServer.str(c, "category");
                JsonArray items = new JsonArray();
                if (category.equals("Staff")) {
                    for (JsonObject st : s.rows("staff", null, null)) items.add(item(StubServer.str(st, "staffid"), StubServer.str(st, "staff_name")));
                } else {
                    for (JsonObject cl : s.rows("classes", null, null)) {
                        JsonObject it = item(StubServer.str(cl, "standard_id"), className(cl));
                        it.addProperty("standard", StubServer.str(cl, "standard_name"));
                        if (category.equals("Student")) {
                            JsonArray students = new JsonArray();
                            for (JsonObject st : s.rows("students", "student_standard", StubServer.str(cl, "standard_name"))) {
                                if (StubServer.str(cl, "standard_division_name").equals(StubServer.str(st, "student_division"))) {
                                    students.add(item(StubServer.str(st, "student_UID"), StubServer.str(st, "student_name")));
                                }
                            }
                            it.add("student_details", students);
                        }
                        items.add(it);
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("category", category);
                out.add("item", items);
                categories.add(out);
            }
            JsonObject answer = new JsonObject();
            answer.add("message_center", categories);
            return answer;
        });
        s.on("addMessage", b -> {
            String text = StubServer.str(b, "message"), to = StubServer.str(b, "message_to");
            if (text == null || text.trim().isEmpty() || to == null || to.isEmpty()) return s.answer("2");
            int no = 0;
            for (JsonObject m : s.rows("messages", null, null)) no = Math.max(no, Integer.parseInt(StubServer.str(m, "message_no")));
            List<String> types = new ArrayList<>();
            for (String part : to.split(";")) types.add(part.split("-")[0].toLowerCase());
            JsonObject m = new JsonObject();
            m.addProperty("message_no", String.valueOf(no + 1));
            m.addProperty("message_details", text);
            m.addProperty("message_date", StubServer.str(b, "message_date") + " " + StubServer.str(b, "message_time"));
            m.addProperty("message_time", StubServer.str(b, "message_time"));
            m.addProperty("message_to", to);
            m.addProperty("message_from", StubServer.str(b, "message_from"));
            m.addProperty("message_type", String.join(", ", types));
            m.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.table("messages").add(m);
            return s.answer("1");
        });
    }

    /** The messages sent to all students, to the student's class or to the student. */
    static List<JsonObject> forStudent(StubServer s, String uid, String standard, String division) {
        String classId = null;
        for (JsonObject cl : s.rows("classes", "standard_name", standard)) {
            if (StubServer.str(cl, "standard_division_name").equals(division)) classId = StubServer.str(cl, "standard_id");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.rows("messages", null, null)) {
            if (to(m, "Student", uid) || to(m, "Class", classId)) out.add(m);
        }
        return out;
    }

    /** Whether the recipients ("Staff-501,503;Student-All;Class-1") name this id, or all, of the category. */
    private static boolean to(JsonObject m, String category, String id) {
        for (String part : String.valueOf(StubServer.str(m, "message_to")).split(";")) {
            String[] kv = part.split("-", 2);
            if (kv.length == 2 && kv[0].equalsIgnoreCase(category)) {
                List<String> ids = Arrays.asList(kv[1].split(","));
                if (ids.contains("All") || id != null && ids.contains(id)) return true;
            }
        }
        return false;
    }

    private static List<JsonObject> since(List<JsonObject> messages, String startDate) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages) {
            if (startDate == null || StubServer.str(m, "message_date").compareTo(startDate) >= 0) out.add(m);
        }
        return out;
    }

    /** The recipients by name, comma-separated, as the admin's list shows them. */
    private static String names(StubServer s, String to) {
        List<String> out = new ArrayList<>();
        for (String part : to.split(";")) {
            String[] kv = part.split("-", 2);
            for (String id : kv[1].split(",")) {
                if (id.equals("All")) {
                    out.add("All " + kv[0]);
                } else if (kv[0].equals("Staff")) {
                    out.add(StubServer.str(s.row("staff", "staffid", id), "staff_name"));
                } else if (kv[0].equals("Student")) {
                    out.add(StubServer.str(s.row("students", "student_UID", id), "student_name"));
                } else {
                    out.add(className(s.row("classes", "standard_id", id)));
                }
            }
        }
        return String.join(",", out);
    }

    private static String className(JsonObject cl) {
        return "Class " + StubServer.str(cl, "standard_name") + " " + StubServer.str(cl, "standard_division_name");
    }

    private static JsonObject item(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }
}
