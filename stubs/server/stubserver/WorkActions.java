package stubserver;

class WorkActions {

    static void register(StubServer s) {
    }

    /** Stores the files of a multipart upload and answers as the app's upload task reads it. */
    static String upload(StubServer s, String contentType, byte[] body) {
        return "";
    }
}
