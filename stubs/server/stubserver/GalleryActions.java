package stubserver;

class GalleryActions {

    static void register(StubServer s) {
    }
}
