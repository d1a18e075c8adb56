package urlauthority;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps a host authority to the one of another availability zone, for pages that retry there.
 */
public final class AuthorityResolver {
    public static final AuthorityResolver INSTANCE = new AuthorityResolver();

    /** Authority to its other-zone authority. */
    public final Map<String, String> authorities = new ConcurrentHashMap<>();

    private AuthorityResolver() {
    }

    /** The other zone's authority; null when there is none for it. */
    public String resolve(String authority) {
        return authority == null ? null : authorities.get(authority);
    }
}
