package stubserver;

/**
 * Request paths of the stand-in backend (see StubServer) that the detail jobs add. Same rules as
 * Paths: what is sent is kept and comes back.
 */
class DetailPaths {
    static void register(StubServer s) {
    }
}
