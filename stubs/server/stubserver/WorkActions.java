// Part of the stand-in for the app's PHP backend (see StubServer.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Assignments and workdone of a class, their subjects and teachers, and attachment uploads. */
class WorkActions {

    static void register(StubServer s) {
        s.on("allSubject", b -> {
            JsonArray out = new JsonArray();
            for (JsonObject row : s.ofClass("subjects", b)) {
                JsonObject o = new JsonObject();
                o.add("subject_code", row.get("subject_code"));
                o.add("subject_name", row.get("subject_name"));
                out.add(o);
            }
            return s.answer("1", "all_subject", out);
        });
        s.on("allStaff", b -> {
            String type = "2".equals(StubServer.str(b, "staff_type")) ? "college" : "school";
            JsonArray out = new JsonArray();
            for (JsonObject row : s.rows("staff", "staff_type", type)) {
                JsonObject o = new JsonObject();
                o.add("staffid", row.get("staffid"));
                o.add("staff_name", row.get("staff_name"));
                out.add(o);
            }
            return s.answer("1", "all_staff", out);
        });
        s.on("addAssignment", b -> add(s, b, "assignments", "assignment", "assignment_name", "start_date", "end_date"));
        s.on("addWorkdone", b -> add(s, b, "workdone", "workdone", "workdone_name", "workdone_date", "start_time", "end_time"));
        s.on("assignment", b -> s.answer("1", "assignment", list(s, b, "assignments", "assignment_path")));
        s.on("workdone", b -> s.answer("1", "workdone", list(s, b, "workdone", "workdone_path")));
    }

    /** Stores one row a division of the post ("A,B" gives two), with the teacher's and subject's names. */
    private static JsonObject add(StubServer s, JsonObject b, String table, String prefix, String... keys) {
        String standard = StubServer.str(b, "standard"), divisions = StubServer.str(b, "division");
        if (standard == null || divisions == null || StubServer.str(b, keys[0]) == null) return s.answer("0");
        JsonObject staff = s.row("staff", "staffid", StubServer.str(b, "staff"));
        for (String division : divisions.split(",")) {
            JsonObject row = new JsonObject();
            row.addProperty(prefix + "_id", String.valueOf(s.table(table).size() + 1));
            row.addProperty("standard", standard);
            row.addProperty("division", division);
            row.addProperty(prefix + "_name", StubServer.str(b, keys[0]));
            row.addProperty(prefix + "_staff", staff == null ? StubServer.str(b, "staff") : StubServer.str(staff, "staff_name"));
            row.addProperty(prefix + "_subject", subjectName(s, standard, division, StubServer.str(b, "subject")));
            row.addProperty(prefix + "_details", StubServer.str(b, "details"));
            for (int i = 1; i < keys.length; i++) {
                row.addProperty(keys[i].startsWith(prefix) ? keys[i] : prefix + "_" + keys[i], StubServer.str(b, keys[i]));
            }
            row.addProperty(prefix + "_path", StubServer.str(b, "path") == null ? "NULL" : StubServer.str(b, "path"));
            row.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.table(table).add(row);
        }
        return s.answer("1");
    }

    private static String subjectName(StubServer s, String standard, String division, String code) {
        for (JsonObject row : s.rows("subjects", "subject_code", code)) {
            if (standard.equals(StubServer.str(row, "standard")) && division.equals(StubServer.str(row, "division"))) {
                return StubServer.str(row, "subject_name");
            }
        }
        return code;
    }

    /** The class's rows, newest first, with stored file paths as URLs on this server. */
    private static JsonArray list(StubServer s, JsonObject b, String table, String pathKey) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = s.ofClass(table, b);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).deepCopy();
            String path = StubServer.str(row, pathKey);
            if (path != null && path.startsWith("files/")) row.addProperty(pathKey, s.baseUrl() + path);
            out.add(row);
        }
        return out;
    }

    /** Stores the files of a multipart upload and answers as the app's upload task reads it. */
    static String upload(StubServer s, String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        StringBuilder answer = new StringBuilder();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(boundary)) {
            int head = part.indexOf("\r\n\r\n"), name = part.indexOf("filename=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String file = part.substring(name + 10, part.indexOf('"', name + 10));
            file = file.substring(file.lastIndexOf('/') + 1);
            byte[] data = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            s.files.put(file, data);
            JsonObject o = new JsonObject();
            o.addProperty("img_names", file);
            o.addProperty("img_size", String.valueOf(data.length));
            o.addProperty("img_path", "files/" + file);
            answer.append("images:").append(o);
        }
        return answer.toString();
    }
}
