package stubserver;

class ProfileActions {

    static void register(StubServer s) {
    }
}
