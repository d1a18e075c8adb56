/*
 * Recording lifecycle in order: not started, recording, ended.
 */
package app.timing;

public enum RecordStatus {
    UNINITIATED,
    RECORDING,
    RECORD_END
}
