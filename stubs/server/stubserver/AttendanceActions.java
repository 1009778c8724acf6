package stubserver;

class AttendanceActions {

    static void register(StubServer s) {
    }
}
