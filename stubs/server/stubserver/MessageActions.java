package stubserver;

class MessageActions {

    static void register(StubServer s) {
    }
}
