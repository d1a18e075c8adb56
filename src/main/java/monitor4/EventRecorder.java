/*
 * Serialises recorded events into a Gson JsonObject string. toJson walks the shared events list
 * and keeps only EventBase instances. For FrameEvent and InputEvent entries it writes a property
 * when the elapsed-time check passes. The three nested event classes declare no fields and act
 * only as type tags for those instanceof checks.
 */
package monitor4;

import android.os.SystemClock;

import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

public final class EventRecorder implements Dumpable {

    /**
     * Accepts any Object; entries that are not EventBase are skipped by toJson. LinkedList is
     * unsynchronized, so adding while toJson iterates can throw ConcurrentModificationException.
     */
    public final LinkedList<Object> events = new LinkedList<>();

    @Override
    public String toJson() {
        JsonObject eventJsonTree = new JsonObject();
        Iterator<Object> iterator = this.events.iterator();
        // Milliseconds since boot, including deep sleep; it serves as the reference point for the
        // subtraction below.
        long lastId = SystemClock.elapsedRealtime();

        while (iterator.hasNext()) {
            Object event = iterator.next();

            if (event instanceof EventBase) {
                EventBase baseEvent = (EventBase) event;
                Objects.requireNonNull(baseEvent);
                // With a zero start subtracted, delta equals the time since boot; at 10000 ms or
                // more the event produces nothing.
                long delta = lastId - 0L;

                if (delta >= 10000L) { // 10s
                }
                else {
                    if (event instanceof FrameEvent) {
                        Object frameObject = (FrameEvent) event;
                        Objects.requireNonNull(baseEvent);
                        FrameEvent frameEvent = (FrameEvent) frameObject;
                        Objects.requireNonNull(frameEvent);
                        Objects.requireNonNull(frameEvent);
                        eventJsonTree.addProperty(null, "[" + 0 + ',' + 0 + ']');
                    }
                    else if (event instanceof InputEvent) {
                        Object inputObject = (InputEvent) event;
                        Objects.requireNonNull(baseEvent);
                        InputEvent ie = (InputEvent) inputObject;
                        Objects.requireNonNull(ie);
                        eventJsonTree.addProperty(null, (String) null);
                    }
                }
            }
        }

        // Returns "{}" when no event produced a property.
        return eventJsonTree.toString();
    }

    /**
     * Root of the event hierarchy, left non-final so FrameEvent and InputEvent can extend it.
     */
    public static class EventBase {
    }

    public static final class FrameEvent extends EventBase {
    }

    public static final class InputEvent extends EventBase {
    }

}
