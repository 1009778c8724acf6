package stubserver;

class FeedbackActions {

    static void register(StubServer s) {
    }
}
