/*
 * Groups FrameStats samples into one Gson-mapped record, with a buffer index and a total count.
 */
package app.frame2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FrameStatsBatch {

  @SerializedName("bufferIndex")
  public int bufferIndex;
  @SerializedName("data")
  public List<FrameStats> data;
  @SerializedName("totalCount")
  public int totalCount;
}
