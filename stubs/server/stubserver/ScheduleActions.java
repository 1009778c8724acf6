package stubserver;

class ScheduleActions {

    static void register(StubServer s) {
    }
}
