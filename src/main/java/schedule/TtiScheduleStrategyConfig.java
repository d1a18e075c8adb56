/*
 * Holds TtiStrategy's tuning values, which TtiStrategy serializes to JSON for logging under the
 * keys named in each SerializedName.
 */
package schedule;

import com.google.gson.annotations.SerializedName;

public final class TtiScheduleStrategyConfig {
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("TTIScheduleStrategyConfig(idleType=");
    builder.append(idleType);
    builder.append(", ");
    builder.append("minFrameGap=");
    builder.append(minFrameGap);
    builder.append(", ");
    builder.append("maxCheckCount=");
    builder.append(maxCheckCount);
    builder.append(", ");
    builder.append("frameInterval=");
    builder.append(frameInterval);
    builder.append(", ");
    builder.append("asyncConsumeStrategy=");
    builder.append(asyncConsumeStrategy);
    builder.append(", ");
    builder.append("asyncConsumeInterval=");
    builder.append(asyncConsumeInterval);
    builder.append(')');
    String results = builder.toString();
    return results;
  }

  /**
   * Chooses the secondary-queue executor: 1 means a plain delay, 2 means a delay followed by
   * ActivityStack, and any other value runs immediately.
   */
  @SerializedName("asyncConsumeStrategy")
  public int asyncConsumeStrategy = 0;

  /**
   * Delay in milliseconds used by DelayedExecutor when asyncConsumeStrategy is 1.
   */
  @SerializedName("asyncSerialGapInterval")
  public long asyncSerialGapInterval = 0;

  /**
   * A value of 1 selects frame-based idle watching through FrameIdleWatcher; any other value uses
   * IdleHandlerWrapper.
   */
  @SerializedName("idleType")
  public int idleType = 1;

  @SerializedName("minFrameGap")
  public int minFrameGap = 5;

  @SerializedName("maxCheckCount")
  public int maxCheckCount = 300;

  /**
   * Multiplied by 1,000,000 before it goes into FrameIdleConfig.
   */
  @SerializedName("frameInterval")
  public int frameInterval = 42;

  /**
   * Delay in milliseconds used by WrappedDelayedExecutor when asyncConsumeStrategy is 2.
   */
  @SerializedName("asyncConsumeInterval")
  public long asyncConsumeInterval = 200;
}
