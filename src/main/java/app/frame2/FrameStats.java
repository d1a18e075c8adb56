/*
 * Holds one activity's frame timing sample in a form Gson can map, each field bound to a fixed
 * JSON key by its annotation.
 */
package app.frame2;

import com.google.gson.annotations.SerializedName;

public class FrameStats {

  @SerializedName("activity_name")
  public String activityName;
  @SerializedName("drop_cnt")
  public int dropCnt;
  @SerializedName("innerData")
  public long[] innerData;
  @SerializedName("currentNanos")
  public long currentNanos = -1L;
  @SerializedName("unknownDelay")
  public long unknownDelay = -1L;
  @SerializedName("inputHandling")
  public long inputHandling = -1L;
  @SerializedName("animation")
  public long animation = -1L;
  @SerializedName("layoutMeasure")
  public long layoutMeasure = -1L;
  @SerializedName("draw")
  public long draw = -1L;
  @SerializedName("sync")
  public long sync = -1L;
  @SerializedName("intentVsync")
  public long intentVsync = -1L;
  @SerializedName("deadLine")
  public long deadLine = -1L;
  @SerializedName("gpu")
  public long gpu = -1L;
  @SerializedName("swapBuffer")
  public long swapBuffer = -1L;
  @SerializedName("commandIssue")
  public long commandIssue = -1L;

}
