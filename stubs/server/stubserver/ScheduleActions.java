// Part of the stand-in for the app's PHP backend (see StubServer.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** A class's week time table and exams, a student's results (marks to percentage and grades) and fees. */
class ScheduleActions {

    private static final String[] DAYS = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};

    static void register(StubServer s) {
        s.on("timetable", b -> {
            JsonObject week = new JsonObject();
            List<JsonObject> rows = sorted(s.ofClass("timetable", b), "start");
            for (String day : DAYS) {
                JsonArray periods = new JsonArray();
                for (JsonObject p : rows) {
                    if (day.equals(StubServer.str(p, "day"))) periods.add(p);
                }
                week.add(day, periods);
            }
            return week;
        });
        s.on("allExam", b -> {
            List<JsonObject> exams = new ArrayList<>();
            for (JsonObject row : s.ofClass("exams", b)) {
                List<JsonObject> papers = sorted(list(row.getAsJsonArray("exam_details")), "exam_date");
                int maxTotal = 0;
                for (JsonObject p : papers) maxTotal += num(p, "max_marks");
                JsonObject exam = new JsonObject();
                exam.addProperty("exam_name", StubServer.str(row, "exam_name"));
                exam.addProperty("start_date", StubServer.str(papers.get(0), "exam_date"));
                exam.addProperty("end_date", StubServer.str(papers.get(papers.size() - 1), "exam_date"));
                exam.addProperty("max_total", String.valueOf(maxTotal));
                exam.add("exam_details", array(papers));
                exams.add(exam);
            }
            return s.answer("1", "exam", array(sorted(exams, "start_date")));
        });
        s.on("result", b -> {
            List<JsonObject> results = new ArrayList<>();
            for (JsonObject row : sorted(s.rows("results", "uid", String.valueOf(StubServer.str(b, "uid"))), "exam_date")) {
                JsonArray marks = new JsonArray(), grades = new JsonArray();
                int got = 0, max = 0;
                for (JsonObject m : list(row.getAsJsonArray("marks"))) {
                    got += num(m, "marks");
                    max += num(m, "max_marks");
                    JsonObject mark = new JsonObject(), grade = new JsonObject();
                    mark.addProperty("subject", StubServer.str(m, "subject"));
                    mark.addProperty("min_marks", StubServer.str(m, "min_marks"));
                    mark.addProperty("max_marks", StubServer.str(m, "max_marks"));
                    mark.addProperty("result_subject_marks", StubServer.str(m, "marks"));
                    marks.add(mark);
                    grade.addProperty("subject", StubServer.str(m, "subject"));
                    grade.addProperty("grade", grade(100.0 * num(m, "marks") / num(m, "max_marks")));
                    grades.add(grade);
                }
                double percentage = Math.round(10000.0 * got / max) / 100.0;
                // each list ends with the test's total row, without a subject (as a rollup gives it)
                JsonObject total = new JsonObject(), overall = new JsonObject();
                total.addProperty("max_marks", String.valueOf(max));
                total.addProperty("result_subject_marks", String.valueOf(got));
                marks.add(total);
                overall.addProperty("grade", grade(percentage));
                grades.add(overall);
                JsonObject result = new JsonObject();
                result.addProperty("exam_date", StubServer.str(row, "exam_date"));
                result.addProperty("test_name", StubServer.str(row, "test_name"));
                result.add("test_result", marks);
                result.add("grading_subjects", grades);
                result.addProperty("percentage", percentage);
                result.addProperty("grade", grade(percentage));
                results.add(result);
            }
            return s.answer("1", "result", array(results));
        });
        s.on("fees", b -> {
            // paid rows: each payment, with the student's paid and total sums; due rows: each item's balance.
            // The app takes "null" for an empty list's one row.
            JsonArray paid = new JsonArray(), due = new JsonArray();
            int total = 0, paidSum = 0;
            List<JsonObject> items = sorted(s.rows("fees", "uid", String.valueOf(StubServer.str(b, "uid"))), "due_date");
            for (JsonObject item : items) {
                int balance = num(item, "amount");
                total += balance;
                for (JsonObject p : list(item.getAsJsonArray("payments"))) {
                    paidSum += num(p, "amount");
                    balance -= num(p, "amount");
                    JsonObject row = new JsonObject();
                    row.addProperty("fees_type", StubServer.str(item, "fees_type"));
                    row.addProperty("paid_balance", StubServer.str(p, "amount"));
                    for (String key : new String[]{"paid_on", "receipt_number", "payment_mode", "instrument_number", "instrument_date", "drawn_from"}) {
                        row.addProperty(key, String.valueOf(StubServer.str(p, key)));
                    }
                    paid.add(row);
                }
                if (balance > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("due_type", StubServer.str(item, "fees_type"));
                    row.addProperty("due_amount", String.valueOf(balance));
                    row.addProperty("due_date", StubServer.str(item, "due_date"));
                    due.add(row);
                }
            }
            String paidAmount = paid.size() == 0 ? "null" : String.valueOf(paidSum);
            if (paid.size() == 0) {
                JsonObject none = new JsonObject();
                none.addProperty("fees_type", "null");
                paid.add(none);
            }
            if (due.size() == 0) {
                JsonObject none = new JsonObject();
                none.addProperty("due_type", "null");
                none.addProperty("due_amount", "null");
                due.add(none);
            }
            for (JsonElement e : paid) {
                e.getAsJsonObject().addProperty("paid_amount", paidAmount);
                e.getAsJsonObject().addProperty("total_amount", String.valueOf(total));
            }
            return s.answer("1", "fees_paid", paid, "fees_due", due);
        });
    }

    // Grade bands by percentage: A 80 and above, B 60-79, C 40-59, D 20-39, E below 20.
    static String grade(double percentage) {
        return percentage >= 80 ? "A" : percentage >= 60 ? "B" : percentage >= 40 ? "C" : percentage >= 20 ? "D" : "E";
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> sorted(List<JsonObject> rows, String key) {
        rows.sort(Comparator.comparing(o -> StubServer.str(o, key)));
        return rows;
    }

    static int num(JsonObject o, String key) {
        return Integer.parseInt(StubServer.str(o, key));
    }
}
