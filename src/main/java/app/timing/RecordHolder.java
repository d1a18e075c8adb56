/*
 * Start time, end time and status of one recording, all volatile for cross-thread reads.
 */
package app.timing;

public class RecordHolder {
    public volatile long startTime;
    public volatile long endTime;
    public volatile RecordStatus state = RecordStatus.UNINITIATED;
}
