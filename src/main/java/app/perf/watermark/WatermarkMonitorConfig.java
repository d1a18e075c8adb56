/*
 * Holds an immutable monitor configuration whose fields Gson binds to the JSON keys named in the
 * annotations, with content-based equality, hashing and a readable string form. The full
 * constructor takes a bitmask that replaces chosen arguments with built-in defaults. The
 * no-argument constructor sets every bit, so every field starts at its default.
 */
package app.perf.watermark;

import prefs.PrefsWriter;
import text.StringBuilderUtils;
import aegon.chrome.base.LogStringBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import app.connection.Intrinsics;

public final class WatermarkMonitorConfig {
  @SerializedName("enableMonitor")
  public final boolean enableMonitor;
  @SerializedName("phoneLevelThreshold")
  public final int phoneLevelThreshold;
  @SerializedName("selectedList")
  public final String[] selectedList;
  @SerializedName("ignoredList")
  public final String[] ignoredList;
  @SerializedName("arm32SampleRatio")
  public final float arm32SampleRatio;
  @SerializedName("arm64SampleRatio")
  public final float arm64SampleRatio;
  @SerializedName("huiduArm32SampleRatio")
  public final float huiduArm32SampleRatio;
  @SerializedName("huiduArm64SampleRatio")
  public final float huiduArm64SampleRatio;
  @SerializedName("loopInterval")
  public final long loopInterval;
  @SerializedName("monitorThreshold")
  public final int monitorThreshold;
  @SerializedName("focusPages")
  public final String[] focusPages;
  @SerializedName("procMemRatio")
  public final int procMemRatio;

  /**
   * Mask 4095 sets all twelve bits, so every argument here is replaced: monitor off, phone
   * threshold 10, one selected pattern, empty ignored and focus lists, ratios 1e-4 and 0.001,
   * interval 0, monitor threshold 128 and procMemRatio 80. When Gson builds through this
   * constructor, keys missing from the JSON keep these values.
   */
  public WatermarkMonitorConfig() {
    this(false, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0L, 0, null, 0, 4095);
  }

  public WatermarkMonitorConfig(boolean enableMonitor, int phoneLevelThreshold, String[] selectedList, String[] ignoredList,
                                float arm32SampleRatio, float arm64SampleRatio, float huiduArm32SampleRatio,
                                float huiduArm64SampleRatio, long loopInterval, int monitorThreshold, String[] focusPages,
                                int procMemRatio, int defaultsMask) {
    // Each bit resets one parameter: 1 enableMonitor, 2 phoneLevelThreshold, 4 selectedList, 8
    // ignoredList, 16 and 32 the arm ratios, 64 and 128 the huidu ratios, 256 loopInterval, 512
    // monitorThreshold, 1024 focusPages, 2048 procMemRatio. Mask 6, for example, resets only the
    // phone threshold and selectedList.
    selectedList = (defaultsMask & 4) != 0 ? new String[]{"^/data/.*\\.so$"} : selectedList;
    ignoredList = (defaultsMask & 8) != 0 ? new String[]{} : ignoredList;
    focusPages = (defaultsMask & 1024) != 0 ? new String[]{} : focusPages;
    phoneLevelThreshold = (defaultsMask & 2) != 0 ? 10 : phoneLevelThreshold;
    arm32SampleRatio = (defaultsMask & 16) != 0 ? 1.0E-4f : arm32SampleRatio;
    arm64SampleRatio = (defaultsMask & 32) != 0 ? 1.0E-4f : arm64SampleRatio;
    huiduArm32SampleRatio = (defaultsMask & 64) != 0 ? 0.001f : huiduArm32SampleRatio;
    huiduArm64SampleRatio = (defaultsMask & 128) != 0 ? 0.001f : huiduArm64SampleRatio;
    loopInterval = (defaultsMask & 256) != 0 ? 0L : loopInterval;
    monitorThreshold = (defaultsMask & 512) != 0 ? 128 : monitorThreshold;
    procMemRatio = (defaultsMask & 2048) != 0 ? 80 : procMemRatio;
    // The default is false, so bit 1 can only turn the monitor off, never on.
    enableMonitor = (defaultsMask & 1) != 0 ? false : enableMonitor;

    // Fields are assigned only after the defaults are applied. Arrays are stored as given rather
    // than copied.
    this.enableMonitor = enableMonitor;
    this.phoneLevelThreshold = phoneLevelThreshold;
    this.selectedList = selectedList;
    this.ignoredList = ignoredList;
    this.arm32SampleRatio = arm32SampleRatio;
    this.arm64SampleRatio = arm64SampleRatio;
    this.huiduArm32SampleRatio = huiduArm32SampleRatio;
    this.huiduArm64SampleRatio = huiduArm64SampleRatio;
    this.loopInterval = loopInterval;
    this.monitorThreshold = monitorThreshold;
    this.focusPages = focusPages;
    this.procMemRatio = procMemRatio;
  }

  /**
   * Arrays are compared by content, and floats with Float.compare, so NaN equals NaN while 0.0 and
   * -0.0 differ.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof WatermarkMonitorConfig)) {
      return false;
    }
    final WatermarkMonitorConfig watermarkMonitorRemoteConfig = (WatermarkMonitorConfig) obj;
    if (this.enableMonitor != watermarkMonitorRemoteConfig.enableMonitor) {
      return false;
    }
    if (this.phoneLevelThreshold != watermarkMonitorRemoteConfig.phoneLevelThreshold) {
      return false;
    }
    if (!Arrays.equals(this.selectedList, watermarkMonitorRemoteConfig.selectedList)) {
      return false;
    }
    if (!Arrays.equals(this.ignoredList, watermarkMonitorRemoteConfig.ignoredList)) {
      return false;
    }
    if (Float.compare(this.arm32SampleRatio, watermarkMonitorRemoteConfig.arm32SampleRatio) != 0) {
      return false;
    }
    if (Float.compare(this.arm64SampleRatio, watermarkMonitorRemoteConfig.arm64SampleRatio) != 0) {
      return false;
    }
    if (Float.compare(this.huiduArm32SampleRatio, watermarkMonitorRemoteConfig.huiduArm32SampleRatio) != 0) {
      return false;
    }
    if (Float.compare(this.huiduArm64SampleRatio, watermarkMonitorRemoteConfig.huiduArm64SampleRatio) != 0) {
      return false;
    }
    if (this.loopInterval != watermarkMonitorRemoteConfig.loopInterval) {
      return false;
    }
    if (this.monitorThreshold != watermarkMonitorRemoteConfig.monitorThreshold) {
      return false;
    }
    if (!Arrays.equals(this.focusPages, watermarkMonitorRemoteConfig.focusPages)) {
      return false;
    }
    return this.procMemRatio == watermarkMonitorRemoteConfig.procMemRatio;
  }

  /**
   * Follows the same fields as equals, chained with multiplier 31. Each float ratio goes through
   * PrefsWriter.hashFloat with the running hash, and loopInterval contributes its high and low
   * words XORed together.
   */
  @Override
  public int hashCode() {
    int iHashCode = this.enableMonitor ? 1 : 0;
    iHashCode = ((((iHashCode * 31) + this.phoneLevelThreshold) * 31 + Arrays.hashCode(this.selectedList)) * 31
        + Arrays.hashCode(this.ignoredList)) * 31;
    int iHashCode2 = PrefsWriter.hashFloat(this.arm32SampleRatio, iHashCode, 31);
    int iHashCode3 = PrefsWriter.hashFloat(this.arm64SampleRatio, iHashCode2, 31);
    int iHashCode4 = PrefsWriter.hashFloat(this.huiduArm32SampleRatio, iHashCode3, 31);
    int iHashCode5 = PrefsWriter.hashFloat(this.huiduArm64SampleRatio, iHashCode4, 31);
    int iHashCode6 = (iHashCode5 + ((int) (this.loopInterval ^ (this.loopInterval >>> 32)))) * 31;
    return ((iHashCode6 + this.monitorThreshold) * 31 + Arrays.hashCode(this.focusPages)) * 31 + this.procMemRatio;
  }

  @Override
  public String toString() {
    // The label reads WatermarkMonitorRemoteConfig rather than this class's name. Arrays are
    // printed by content through Arrays.toString.
    StringBuilder sbE2 = LogStringBuilder.create(
        "WatermarkMonitorRemoteConfig(enableMonitor=");
    sbE2.append(this.enableMonitor);
    sbE2.append(", phoneLevelThreshold=");
    sbE2.append(this.phoneLevelThreshold);
    sbE2.append(", selectedList=");
    sbE2.append(Arrays.toString(this.selectedList));
    sbE2.append(", ignoredList=");
    sbE2.append(Arrays.toString(this.ignoredList));
    sbE2.append(", arm32SampleRatio=");
    sbE2.append(this.arm32SampleRatio);
    sbE2.append(", arm64SampleRatio=");
    sbE2.append(this.arm64SampleRatio);
    sbE2.append(", huiduArm32SampleRatio=");
    sbE2.append(this.huiduArm32SampleRatio);
    sbE2.append(", huiduArm64SampleRatio=");
    sbE2.append(this.huiduArm64SampleRatio);
    sbE2.append(", loopInterval=");
    sbE2.append(this.loopInterval);
    sbE2.append(", monitorThreshold=");
    sbE2.append(this.monitorThreshold);
    sbE2.append(", focusPages=");
    sbE2.append(Arrays.toString(this.focusPages));
    sbE2.append(", procMemRatio=");
    // Appends procMemRatio and the closing parenthesis, then returns the finished string.
    return StringBuilderUtils.appendAndBuild(sbE2, this.procMemRatio, ')');
  }
}
