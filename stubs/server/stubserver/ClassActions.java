package stubserver;

class ClassActions {

    static void register(StubServer s) {
    }
}
