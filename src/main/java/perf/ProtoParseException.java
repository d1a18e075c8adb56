package perf;

import app.fps.FpsMonitorListener;

/**
 * An FPS monitor whose filter has the last word: when it answers null for an event, a composite
 * monitor drops that event.
 */
public interface ProtoParseException extends FpsMonitorListener {
}
