package app.model3;

/**
 * A plain holder with no serialized-name keys; times are longs, count and status are ints.
 */
public final class DownloadEvent {
  public long startTime;
  public long endTime;
  public int count;
  public int status;
}
