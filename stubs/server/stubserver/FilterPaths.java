package stubserver;

/**
 * Request paths of the stand-in backend (see StubServer) that the filter jobs add. Same rules as
 * Paths: what is sent is kept and comes back.
 */
class FilterPaths {
    static void register(StubServer s) {
    }
}
