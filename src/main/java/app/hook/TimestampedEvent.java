package app.hook;

import android.os.SystemClock;

/**
 * A class that represents a timestamped event (with name and timestamp).
 */
public class TimestampedEvent {
    public final String name;
    public long timestamp;

    // bit 2 of mask set: timestamp is taken from SystemClock.elapsedRealtime() instead
    public TimestampedEvent(String name, long timestamp, int mask) {
        // Any other mask bits are ignored; for mask 3, the passed timestamp is replaced by
        // elapsedRealtime.
        timestamp = (mask & 2) != 0 ? SystemClock.elapsedRealtime() : timestamp;
        this.name = name;
        this.timestamp = timestamp;
    }

    public TimestampedEvent(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }
}
