package stubserver;

import java.util.List;

/** Tests only: the suggestions the replacement server holds (it has no command that lists them). */
public final class Suggestions {
    private Suggestions() {
    }

    /** "phoneNum: content" of each, in the order they came. */
    public static List<String> held(ReplacementServer server) {
        synchronized (server.store) {
            return server.store.suggestions.stream().map(s -> Store.str(s, "phoneNum") + ": " + Store.str(s, "content")).toList();
        }
    }
}
