// Part of the stand-in for the app's PHP backend (see StubServer.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The dashboard's counts: per tile, the student's items that are new since that UID's previous dashboard call. */
class DashboardActions {

    static void register(StubServer s) {
        s.on("dashboard", b -> {
            String uid = StubServer.str(b, "uid"), standard = StubServer.str(b, "standard"), division = StubServer.str(b, "division");
            JsonObject seen = s.row("dashboard_calls", "uid", uid);
            String since = seen == null ? "" : StubServer.str(seen, "time");
            JsonArray tiles = new JsonArray();
            tiles.add(tile("Message Center", MessageActions.forStudent(s, uid, standard, division), since));
            tiles.add(tile("Assignments", s.ofClass("assignments", b), since));
            tiles.add(tile("Circular", s.ofClass("circulars", b), since));
            tiles.add(tile("Exam Time Table", s.ofClass("exams", b), since));
            tiles.add(tile("Report Card", s.rows("results", "uid", uid), since));
            if (seen == null) {
                seen = new JsonObject();
                seen.addProperty("uid", uid);
                s.table("dashboard_calls").add(seen);
            }
            seen.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return s.answer("1", "dashboard", tiles);
        });
    }

    private static JsonObject tile(String name, List<JsonObject> items, String since) {
        int count = 0;
        for (JsonObject item : items) {
            if (StubServer.str(item, "created").compareTo(since) > 0) count++;
        }
        JsonObject tile = new JsonObject();
        tile.addProperty("field_name", name);
        tile.addProperty("exists", items.isEmpty() ? 0 : 1);
        tile.addProperty("new_count", count);
        return tile;
    }
}
