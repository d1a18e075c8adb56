/*
 * Holds a growing list of jank records along with the wall-clock time at which the session was
 * created.
 */
package jank;

import java.util.ArrayList;
import java.util.List;

public final class JankSession {
    public final long createdAt;
    public final List<JankRecord> events;

    public JankSession(String pageMark) {
        this.createdAt = System.currentTimeMillis();
        this.events = new ArrayList<>();
    }

}
