// Part of the stand-in for the app's PHP backend (see StubServer.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Circulars of a class, and the photo albums with the URLs of their photos. */
class GalleryActions {

    static void register(StubServer s) {
        s.on("circular", b -> {
            JsonArray out = new JsonArray();
            for (JsonObject row : s.ofClass("circulars", b)) {
                JsonObject c = row.deepCopy();
                String path = StubServer.str(row, "circular_path");
                if (!"NULL".equals(path)) c.addProperty("circular_path", s.baseUrl() + path);
                out.add(c);
            }
            return s.answer("1", "circular", out);
        });
        s.on("gallery-images", b -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("albums")) {
                JsonObject album = e.getAsJsonObject().deepCopy();
                JsonArray urls = new JsonArray();
                for (JsonElement name : album.remove("images").getAsJsonArray()) urls.add(s.baseUrl() + "files/" + name.getAsString());
                album.add("Image_Path", urls);
                out.add(album);
            }
            return s.answer("1", "gallery", out);
        });
    }
}
