/*
 * Declares a callback notified with a TimeRange when a range changes.
 */
package app.timeline;

public interface RangeListener {

    void onRangeChanged(TimeRange range);
}
