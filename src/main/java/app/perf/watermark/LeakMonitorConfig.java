/*
 * Holds the leak-monitor settings read from a JSON switch value, each field bound to its JSON key.
 * The long constructor takes a bit mask that picks, field by field, whether the argument or a
 * built-in default is stored. The no-arg constructor sets every mask bit, so all thirteen fields
 * take defaults. equals, hashCode and toString all cover the same thirteen fields, with the two
 * arrays compared, hashed and printed by content.
 */
package app.perf.watermark;

import prefs.PrefsWriter;

import java.util.Arrays;

import app.connection.y_2;

import text.StringBuilderUtils;

public final class LeakMonitorConfig {
    @com.google.gson.annotations.SerializedName("dumpInterval")
    public final int dumpInterval;
    @com.google.gson.annotations.SerializedName("dumpMonitorSize")
    public final int dumpMonitorSize;
    @com.google.gson.annotations.SerializedName("dumpStrategy")
    public final int dumpStrategy;
    @com.google.gson.annotations.SerializedName("enableMonitor")
    public final boolean enableMonitor;
    @com.google.gson.annotations.SerializedName("huiduSampleRatio")
    public final float huiduSampleRatio;
    @com.google.gson.annotations.SerializedName("ignoreList")
    public final String[] ignoreList;
    @com.google.gson.annotations.SerializedName("maxLeakItemSizePerReport")
    public final int maxLeakItemSizePerReport;
    @com.google.gson.annotations.SerializedName("monitorMemSizeThreshold")
    public final int monitorMemSizeThreshold;
    @com.google.gson.annotations.SerializedName("phoneLevelThreshold")
    public final int phoneLevelThreshold;
    @com.google.gson.annotations.SerializedName("refreshType")
    public final int refreshType;
    @com.google.gson.annotations.SerializedName("refreshWhenResume")
    public final boolean refreshWhenResume;
    @com.google.gson.annotations.SerializedName("sampleRatio")
    public final float sampleRatio;
    @com.google.gson.annotations.SerializedName("selectedList")
    public final String[] selectedList;

    /**
     * 8191 is thirteen set bits (1 through 4096), one per field, so every argument here is
     * ignored. The result is monitoring off, threshold 10, empty lists, ratios 0.01 and 0.05,
     * memory threshold 64, 200 items per report and zeros elsewhere. Gson uses a no-arg
     * constructor when one exists, so keys absent from the JSON keep these values.
     */
    public LeakMonitorConfig() {
        this(false, 0, null, null, 0.0f, 0.0f, 0, 0, 0, 0, 0, false, 0, 8191);
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public LeakMonitorConfig(boolean enableMonitor, int phoneLevelThreshold, String[] selectedList, String[] ignoreList, float sampleRatio, float huiduSampleRatio, int dumpStrategy, int dumpInterval, int dumpMonitorSize, int monitorMemSizeThreshold, int maxLeakItemSizePerReport, boolean refreshWhenResume, int refreshType, int mask) {
        // Parameters are reassigned before any field is written. A clear bit keeps the argument as
        // passed, including a null array. Example: mask 6 (2|4) makes phoneLevelThreshold 10 and
        // selectedList empty, while every other field comes from the arguments.
        selectedList = (mask & 4) != 0 ? new String[0] : selectedList;
        ignoreList = (mask & 8) != 0 ? new String[0] : ignoreList;
        phoneLevelThreshold = (mask & 2) != 0 ? 10 : phoneLevelThreshold;
        sampleRatio = (mask & 16) != 0 ? 0.01f : sampleRatio;
        huiduSampleRatio = (mask & 32) != 0 ? 0.05f : huiduSampleRatio;
        dumpStrategy = (mask & 64) != 0 ? 0 : dumpStrategy;
        dumpInterval = (mask & 128) != 0 ? 0 : dumpInterval;
        dumpMonitorSize = (mask & 256) != 0 ? 0 : dumpMonitorSize;
        monitorMemSizeThreshold = (mask & 512) != 0 ? 64 : monitorMemSizeThreshold;
        maxLeakItemSizePerReport = (mask & 1024) != 0 ? 200 : maxLeakItemSizePerReport;
        refreshWhenResume = (mask & 2048) != 0 ? false : refreshWhenResume;
        refreshType = (mask & 4096) != 0 ? 0 : refreshType;
        // Bit 1 is the only one applied straight to its field rather than through the parameter;
        // it forces monitoring off.
        this.enableMonitor = (mask & 1) != 0 ? false : enableMonitor;
        this.phoneLevelThreshold = phoneLevelThreshold;
        this.selectedList = selectedList;
        this.ignoreList = ignoreList;
        this.sampleRatio = sampleRatio;
        this.huiduSampleRatio = huiduSampleRatio;
        this.dumpStrategy = dumpStrategy;
        this.dumpInterval = dumpInterval;
        this.dumpMonitorSize = dumpMonitorSize;
        this.monitorMemSizeThreshold = monitorMemSizeThreshold;
        this.maxLeakItemSizePerReport = maxLeakItemSizePerReport;
        this.refreshWhenResume = refreshWhenResume;
        this.refreshType = refreshType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeakMonitorConfig)) {
            return false;
        }
        LeakMonitorConfig leakMonitorConfig = (LeakMonitorConfig) obj;
        // Arrays are compared element by element, and two null arrays count as equal. Floats go
        // through Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
        if (this.enableMonitor != leakMonitorConfig.enableMonitor || this.phoneLevelThreshold != leakMonitorConfig.phoneLevelThreshold || !Arrays.equals(this.selectedList, leakMonitorConfig.selectedList) || !Arrays.equals(this.ignoreList, leakMonitorConfig.ignoreList) || Float.compare(this.sampleRatio, leakMonitorConfig.sampleRatio) != 0 || Float.compare(this.huiduSampleRatio, leakMonitorConfig.huiduSampleRatio) != 0 || this.dumpStrategy != leakMonitorConfig.dumpStrategy || this.dumpInterval != leakMonitorConfig.dumpInterval || this.dumpMonitorSize != leakMonitorConfig.dumpMonitorSize || this.monitorMemSizeThreshold != leakMonitorConfig.monitorMemSizeThreshold || this.maxLeakItemSizePerReport != leakMonitorConfig.maxLeakItemSizePerReport || this.refreshWhenResume != leakMonitorConfig.refreshWhenResume || this.refreshType != leakMonitorConfig.refreshType) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.enableMonitor ? 1 : 0;
        // Folds the fields in the order equals checks them, starting from 1 or 0 for enableMonitor
        // and multiplying the running value by 31 before each addition. A null array adds 0, and
        // int overflow simply wraps.
        int hashCode = ((((i * 31) + this.phoneLevelThreshold) * 31 + Arrays.hashCode(this.selectedList)) * 31 + Arrays.hashCode(this.ignoreList)) * 31;
        // Each float is passed to PrefsWriter.hashFloat with the running hash and the multiplier
        // 31, and its return value carries the hash into the next step.
        int combined = PrefsWriter.hashFloat(this.sampleRatio, hashCode, 31);
        int result = (((((PrefsWriter.hashFloat(this.huiduSampleRatio, combined, 31) + this.dumpStrategy) * 31 + this.dumpInterval) * 31 + this.dumpMonitorSize) * 31 + this.monitorMemSizeThreshold) * 31 + this.maxLeakItemSizePerReport) * 31;
        return (result + (this.refreshWhenResume ? 1 : 0)) * 31 + this.refreshType;
    }

    @Override
    public String toString() {
        // The text opens with the label LeakMonitorRemoteConfig, not the class name, and a null
        // array prints as null. The last value and the closing parenthesis are handed to
        // StringBuilderUtils.appendAndBuild. LeakMonitorPolicy.shouldMonitor logs this string.
        return StringBuilderUtils.appendAndBuild(new StringBuilder("LeakMonitorRemoteConfig(enableMonitor=").append(this.enableMonitor)
                .append(", phoneLevelThreshold=").append(this.phoneLevelThreshold).append(", selectedList=")
                .append(Arrays.toString(this.selectedList)).append(", ignoreList=").append(Arrays.toString(this.ignoreList))
                .append(", sampleRatio=").append(this.sampleRatio).append(", huiduSampleRatio=").append(this.huiduSampleRatio)
                .append(", dumpStrategy=").append(this.dumpStrategy).append(", dumpInterval=").append(this.dumpInterval)
                .append(", dumpMonitorSize=").append(this.dumpMonitorSize).append(", monitorMemSizeThreshold=")
                .append(this.monitorMemSizeThreshold).append(", maxLeakItemSizePerReport=").append(this.maxLeakItemSizePerReport)
                .append(", refreshWhenResume=").append(this.refreshWhenResume).append(", refreshType="), this.refreshType, ')');
    }
}
