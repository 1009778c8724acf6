// Part of the stand-in for the app's PHP backend (see StubServer.java).
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Feedback (send, list with the school's replies) and leave applications (apply, list). */
class FeedbackActions {

    static void register(StubServer s) {
        s.on("addFeedback", b -> {
            JsonObject row = new JsonObject();
            row.addProperty("uid", StubServer.str(b, "uname"));
            row.addProperty("category", StubServer.str(b, "category"));
            row.addProperty("feedback_subject", StubServer.str(b, "subject"));
            row.addProperty("feedback_description", StubServer.str(b, "description"));
            row.addProperty("feedback_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            s.table("feedback").add(row);
            return s.answer("1");
        });
        s.on("feedback", b -> s.answer("1", "feedback", s.rows("feedback", "uid", StubServer.str(b, "uid"))));
        s.on("sendLeaveapp", b -> {
            JsonObject student = s.row("students", "student_UID", StubServer.str(b, "uid"));
            if (student == null) return s.answer("0");
            JsonObject row = new JsonObject();
            row.addProperty("uid", StubServer.str(student, "student_UID"));
            row.addProperty("student_name", StubServer.str(student, "student_name"));
            row.addProperty("subject", StubServer.str(b, "etLeave_subject"));
            row.addProperty("description", StubServer.str(b, "etLeave_description"));
            row.addProperty("start_date", StubServer.str(b, "tvStartDate"));
            row.addProperty("end_date", StubServer.str(b, "tvEndDate"));
            row.addProperty("status", "Pending");
            s.table("leave").add(row);
            return s.answer("1");
        });
        // staff ask with their staff id (or no id) and get every student's applications
        s.on("leaveManagement", b -> {
            String uid = StubServer.str(b, "uid");
            boolean all = uid == null || uid.isEmpty() || s.row("staff", "staffid", uid) != null;
            return s.answer("1", "leave", s.rows("leave", "uid", all ? null : uid));
        });
    }
}
