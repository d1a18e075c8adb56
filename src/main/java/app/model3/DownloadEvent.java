package app.model3;

/**
 * A plain holder with no serialized-name keys; times are longs, count and status are ints.
 */
public final class DownloadEvent {
  public long startTime;
  public long endTime;
  public int count;
  public int status;

  // The downloads' readers name the same fields by what they hold: count is the state (0 start,
  // 1 progress, 2 complete, 3 cancel, 4 fail), status the task id, startTime and endTime the
  // bytes so far and the total while in progress.
  public int getMStatus() {
    return count;
  }

  public int getType() {
    return count;
  }

  public int getDownloadId() {
    return status;
  }

  public long getSoFarBytes() {
    return startTime;
  }

  public long getProgress() {
    return startTime;
  }

  public long getTotalBytes() {
    return endTime;
  }

  public long getTotal() {
    return endTime;
  }
}
