/*
 * Holds a snapshot of strings, int counters and nested groups of counters, and lets the whole
 * object graph be written and read with standard Java serialization. Nothing is computed, derived
 * or validated anywhere: each setter stores its argument as given and each getter returns the
 * stored value or reference. Apart from ProgressState.items, every field is public and every
 * getter and setter is private, so code outside the class reads and writes the fields directly.
 * Each nested group is null until someone creates it and assigns it to its field, so callers must
 * null-check before reaching any inner field.
 */
package com.kuaishou.weapon.gp;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class name, its interfaces,
 * its non-private fields and its non-private methods and constructors. Renaming, adding, removing
 * or retyping any such field, or adding a public method, changes that value, and streams written
 * before the change then fail to deserialize. Adding or changing private getters and setters
 * leaves the computed value as it was. Because the class is final, no subclass can add state to
 * the serialized form.
 */
public final class ResourceInjectComparator implements Serializable {

    /**
     * Every String field starts as null, not as an empty string, because nothing assigns it at
     * construction. Readers must treat null as "never set".
     */
    public String buildId;

    /**
     * Every int counter in this class starts at 0 and accepts any int, negative ones included.
     * Arithmetic done on these counters elsewhere wraps silently past Integer.MAX_VALUE, because
     * no field here uses a wider type or a check.
     */
    public int someCount;

    public String packageName;

    public String appVersion;

    public String channel;

    public String osVersion;

    public int otherCount;

    /**
     * This thirdCount is separate from PairCounters.thirdCount. Writing one never changes the
     * other, even though both share a name.
     */
    public int thirdCount;

    public String deviceId;

    public int fourthCount;

    public String label;

    /**
     * Holds a LabelState group, and it is null until assigned. Reading labelState.labelText on a
     * fresh instance therefore throws NullPointerException instead of returning null.
     */
    public LabelState labelState;

    public int someCount2;

    public String someText;

    public String someText2;

    public int someCount3;

    /**
     * Despite its name, this field holds a CounterQuint with five int directions. The WindowState
     * type with left, top, right and bottom is stored in windowInfo instead, so check the declared
     * type rather than the name when wiring values.
     */
    public CounterQuint windowState;

    public String someText3;

    public int someCount4;

    public String someText4;

    /**
     * Despite its name, this field holds a CounterQuad2 with high, mid, low and spare counters.
     * The BatchState type, with its items and detail, lives in batchDetail.
     */
    public CounterQuad2 batchState;

    public String someText5;

    public String someText6;

    /**
     * Holds a CounterQuad3 with ready, idle, busy and fail counters. It is unrelated to the
     * similarly shaped CounterQuad and CounterQuad2 groups, and values cannot be assigned across
     * these types.
     */
    public CounterQuad3 someBundle;

    public String someText7;

    public int someCount5;

    public String someText8;

    public String someText9;

    public String sessionToken;

    public int someCount6;

    public ScheduleState scheduleState;

    public String extraInfo;

    public CounterQuad counterQuad;

    public String someText10;

    public String someText11;

    public String extraData;

    public String someText12;

    public String someText13;

    public ReportState reportState;

    public ResultState resultState;

    public ChannelState channelState;

    public RangeCounters rangeCounters;

    public OffsetState offsetState;

    public PairCounters pairCounters;

    /**
     * This is the field that actually holds a BatchState. batchDetail.detail is then a nested
     * BatchState.BatchDetail, so a full read path is batchDetail.detail.sent, and each of those
     * two hops may be null.
     */
    public BatchState batchDetail;

    /**
     * Holds the WindowState rectangle. Its name differs from windowState, which is a CounterQuint,
     * and both may be set independently.
     */
    public WindowState windowInfo;

    public StepState stepState;

    public ProgressState progressState;

    public TimingState timingState;

    public FlagCounters flagCounters;

    /**
     * Holds the only group with long, double and String members, so its serialized size and its
     * default values differ from the all-int groups.
     */
    public MetricsState metricsState;

    public ModeCounters modeCounters;

    /**
     * Each private getter returns the stored reference itself, not a copy. Changing a nested
     * object obtained this way changes the state held by this instance.
     */
    private BatchState getBatchDetail() { return batchDetail; }

    private String getSomeText5() { return someText5; }

    private ScheduleState getScheduleState() { return scheduleState; }

    private WindowState getWindowInfo() { return windowInfo; }

    private String getSomeText6() { return someText6; }

    private ReportState getReportState() { return reportState; }

    private ResultState getResultState() { return resultState; }

    private ChannelState getChannelState() { return channelState; }

    private MetricsState getMetricsState() { return metricsState; }

    private String getSessionToken() { return sessionToken; }

    private ModeCounters getModeCounters() { return modeCounters; }

    private FlagCounters getFlagCounters() { return flagCounters; }

    private String getExtraInfo() { return extraInfo; }

    private TimingState getTimingState() { return timingState; }

    private String getSomeText10() { return someText10; }

    private StepState getStepState() { return stepState; }

    private ProgressState getProgressState() { return progressState; }

    private String getSomeText11() { return someText11; }

    private PairCounters getPairCounters() { return pairCounters; }

    private RangeCounters getRangeCounters() { return rangeCounters; }

    private String getExtraData() { return extraData; }

    private String getSomeText12() { return someText12; }

    private int getSomeCount3() { return someCount3; }

    private int getSomeCount4() { return someCount4; }

    private int getSomeCount5() { return someCount5; }

    private int getSomeCount6() { return someCount6; }

    private String getSomeText13() { return someText13; }

    /**
     * Stores any int as given, with no range check. Calling it with -1 leaves someCount at -1.
     */
    private void setSomeCount(int value) { this.someCount = value; }

    /**
     * Stores the caller's reference without copying. If two instances are given the same
     * CounterQuint, a later write through either is seen by both, and both serialize it as one
     * shared object when written in the same stream.
     */
    private void setWindowState(CounterQuint value) { this.windowState = value; }

    private void setCounterQuad(CounterQuad value) { this.counterQuad = value; }

    /**
     * Replacing the group drops the previous BatchState and everything under it. Passing null is
     * accepted and makes later reads through batchDetail throw until a new group is set.
     */
    private void setBatchDetail(BatchState value) { this.batchDetail = value; }

    private void setScheduleState(ScheduleState value) { this.scheduleState = value; }

    private void setWindowInfo(WindowState value) { this.windowInfo = value; }

    private void setReportState(ReportState value) { this.reportState = value; }

    private void setModeCounters(ModeCounters value) { this.modeCounters = value; }

    private void setMetricsState(MetricsState value) { this.metricsState = value; }

    private void setFlagCounters(FlagCounters value) { this.flagCounters = value; }

    private void setTimingState(TimingState value) { this.timingState = value; }

    private void setStepState(StepState value) { this.stepState = value; }

    private void setProgressState(ProgressState value) { this.progressState = value; }

    /**
     * Like the other setters, this assigns the field directly and allows null. Call order between
     * setters does not matter, because no setter reads any other field.
     */
    private void setLabelState(LabelState value) { this.labelState = value; }

    private void setBatchState(CounterQuad2 value) { this.batchState = value; }

    private void setOffsetState(OffsetState value) { this.offsetState = value; }

    private void setPairCounters(PairCounters value) { this.pairCounters = value; }

    private void setSomeBundle(CounterQuad3 value) { this.someBundle = value; }

    private void setRangeCounters(RangeCounters value) { this.rangeCounters = value; }

    private void setChannelState(ChannelState value) { this.channelState = value; }

    private void setResultState(ResultState value) { this.resultState = value; }

    private void setSomeText13(String value) { this.someText13 = value; }

    /**
     * Returns the CounterQuad3 stored in someBundle, or null if it was never assigned.
     */
    private CounterQuad3 getSomeBundle() { return someBundle; }

    private void setOtherCount(int value) { this.otherCount = value; }

    /**
     * The build identifier is kept exactly as passed, with no trimming or format check, so an
     * empty string and null remain distinct values.
     */
    private void setBuildId(String value) { this.buildId = value; }

    private String getBuildId() { return buildId; }

    private void setThirdCount(int value) { this.thirdCount = value; }

    private void setPackageName(String value) { this.packageName = value; }

    private String getPackageName() { return packageName; }

    private void setFourthCount(int value) { this.fourthCount = value; }

    private void setAppVersion(String value) { this.appVersion = value; }

    private OffsetState getOffsetState() { return offsetState; }

    private void setSomeCount2(int value) { this.someCount2 = value; }

    private void setChannel(String value) { this.channel = value; }

    private String getAppVersion() { return appVersion; }

    private void setSomeCount3(int value) { this.someCount3 = value; }

    private void setSomeText7(String value) { this.someText7 = value; }

    private String getChannel() { return channel; }

    private void setSomeCount4(int value) { this.someCount4 = value; }

    private void setSomeText8(String value) { this.someText8 = value; }

    private String getSomeText7() { return someText7; }

    private void setSomeCount5(int value) { this.someCount5 = value; }

    private void setSomeText9(String value) { this.someText9 = value; }

    private String getSomeText8() { return someText8; }

    private void setSomeCount6(int value) { this.someCount6 = value; }

    private void setOsVersion(String value) { this.osVersion = value; }

    private String getSomeText9() { return someText9; }

    /**
     * Stored as a plain String field and written by default serialization along with every other
     * non-transient field of this class.
     */
    private void setDeviceId(String value) { this.deviceId = value; }

    private String getOsVersion() { return osVersion; }

    private void setLabel(String value) { this.label = value; }

    private String getDeviceId() { return deviceId; }

    private void setSomeText(String value) { this.someText = value; }

    private int getSomeCount() { return someCount; }

    private void setSomeText2(String value) { this.someText2 = value; }

    private int getOtherCount() { return otherCount; }

    private void setSomeText3(String value) { this.someText3 = value; }

    private String getLabel() { return label; }

    private void setSomeText4(String value) { this.someText4 = value; }

    private String getSomeText() { return someText; }

    private void setSomeText5(String value) { this.someText5 = value; }

    private LabelState getLabelState() { return labelState; }

    private void setSomeText6(String value) { this.someText6 = value; }

    private int getThirdCount() { return thirdCount; }

    private void setSessionToken(String value) { this.sessionToken = value; }

    private int getFourthCount() { return fourthCount; }

    private void setExtraInfo(String value) { this.extraInfo = value; }

    private String getSomeText2() { return someText2; }

    private void setSomeText10(String value) { this.someText10 = value; }

    private String getSomeText3() { return someText3; }

    private void setSomeText11(String value) { this.someText11 = value; }

    private CounterQuad2 getBatchState() { return batchState; }

    private void setExtraData(String value) { this.extraData = value; }

    private int getSomeCount2() { return someCount2; }

    private void setSomeText12(String value) { this.someText12 = value; }

    private String getSomeText4() { return someText4; }

    private CounterQuint getWindowState() { return windowState; }

    /**
     * Returns the CounterQuad held in counterQuad, which is distinct from the CounterQuad2 in
     * batchState and the CounterQuad3 in someBundle.
     */
    private CounterQuad getCounterQuad() { return counterQuad; }

    /**
     * Groups four int offsets. Being a static nested class, it holds no hidden reference to an
     * outer ResourceInjectComparator, so it can be created, stored and serialized on its own.
     */
    public static final class OffsetState implements Serializable {
        public int offsetX;
        public int offsetY;
        public int offsetZ;
        public int offsetW;
        /**
         * The empty constructor leaves all four offsets at 0. During deserialization a
         * Serializable class's own constructor is not run, so any setup later added here would be
         * skipped for objects that are read back from a stream.
         */
        public OffsetState() {}

        private int getOffsetX() { return offsetX; }
        private void setOffsetX(int value) { this.offsetX = value; }
        private int getOffsetY() { return offsetY; }
        private void setOffsetY(int value) { this.offsetY = value; }
        private int getOffsetZ() { return offsetZ; }
        private void setOffsetZ(int value) { this.offsetZ = value; }
        private int getOffsetW() { return offsetW; }
        private void setOffsetW(int value) { this.offsetW = value; }
    }

    /**
     * Three independent int counters. Nothing keeps their sum or order consistent, so firstCount
     * may exceed secondCount or the reverse.
     */
    public static final class PairCounters implements Serializable {
        public int firstCount;
        public int secondCount;
        public int thirdCount;
        public PairCounters() {}

        private int getFirstCount() { return firstCount; }
        private void setFirstCount(int value) { this.firstCount = value; }
        private int getSecondCount() { return secondCount; }
        private void setSecondCount(int value) { this.secondCount = value; }
        private int getThirdCount() { return thirdCount; }
        private void setThirdCount(int value) { this.thirdCount = value; }
    }

    /**
     * Four state counters. No total is kept, so a caller needing ready + idle + busy + fail must
     * add them itself, and a sum such as 2 + 3 + 1 + 0 = 6 is never stored anywhere.
     */
    public static final class CounterQuad3 implements Serializable {
        public int readyCount;
        public int idleCount;
        public int busyCount;
        public int failCount;
        public CounterQuad3() {}

        private int getFailCount() { return failCount; }
        private void setFailCount(int value) { this.failCount = value; }
        private int getReadyCount() { return readyCount; }
        private void setReadyCount(int value) { this.readyCount = value; }
        private int getIdleCount() { return idleCount; }
        private void setIdleCount(int value) { this.idleCount = value; }
        private int getBusyCount() { return busyCount; }
        private void setBusyCount(int value) { this.busyCount = value; }
    }

    /**
     * Pairs a channel id and flag bits with an optional ChannelDetail. The detail starts null, so
     * code reading codec or bitrate must check detail first.
     */
    public static final class ChannelState implements Serializable {
        public int channelId;
        public int channelFlags;
        /**
         * Refers to the nested ChannelDetail type, which must stay Serializable. Otherwise writing
         * a ChannelState with a non-null detail throws NotSerializableException.
         */
        public ChannelDetail detail;
        public ChannelState() {}

        private ChannelDetail getDetail() { return detail; }
        private void setChannelId(int value) { this.channelId = value; }
        private void setDetail(ChannelDetail value) { this.detail = value; }
        private int getChannelId() { return channelId; }
        private void setChannelFlags(int value) { this.channelFlags = value; }
        private int getChannelFlags() { return channelFlags; }

        /**
         * Holds codec, bitrate and layer counts as raw ints. No unit or allowed set of values is
         * enforced, so a bitrate of 0 or below is stored like any other.
         */
        public static final class ChannelDetail implements Serializable {
            public int codec;
            public int bitrate;
            public int layers;
            public ChannelDetail() {}

            private int getCodec() { return codec; }
            private void setCodec(int value) { this.codec = value; }
            private int getBitrate() { return bitrate; }
            private void setBitrate(int value) { this.bitrate = value; }
            private int getLayers() { return layers; }
            private void setLayers(int value) { this.layers = value; }
        }
    }

    /**
     * Mixes int and String members. The two strings start null and the ints start at 0, and
     * labelWeight has no bounds.
     */
    public static final class LabelState implements Serializable {
        public int labelId;
        public int labelKind;
        public String labelText;
        public String labelHint;
        public int labelWeight;
        public LabelState() {}

        private int getLabelId() { return labelId; }
        private void setLabelId(int value) { this.labelId = value; }
        private int getLabelKind() { return labelKind; }
        private void setLabelKind(int value) { this.labelKind = value; }
        private void setLabelText(String value) { this.labelText = value; }
        private void setLabelHint(String value) { this.labelHint = value; }
        private void setLabelWeight(int value) { this.labelWeight = value; }
        private String getLabelText() { return labelText; }
        private String getLabelHint() { return labelHint; }
        private int getLabelWeight() { return labelWeight; }
    }

    /**
     * Carries an int code and flags plus two strings. No code value is reserved for success, so a
     * default instance reports resultCode 0 with a null message and reason.
     */
    public static final class ResultState implements Serializable {
        public int resultCode;
        public int resultFlags;
        public String message;
        public String reason;
        public ResultState() {}

        private int getResultCode() { return resultCode; }
        private void setResultCode(int value) { this.resultCode = value; }
        private int getResultFlags() { return resultFlags; }
        private void setResultFlags(int value) { this.resultFlags = value; }
        private void setMessage(String value) { this.message = value; }
        private void setReason(String value) { this.reason = value; }
        private String getMessage() { return message; }
        private String getReason() { return reason; }
    }

    /**
     * A rectangle stored as four edges. Nothing requires left <= right or top <= bottom, so a
     * WindowState with left 30 and right 10 is stored and serialized unchanged.
     */
    public static final class WindowState implements Serializable {
        public int left;
        public int top;
        public int right;
        public int bottom;
        public WindowState() {}

        private int getLeft() { return left; }
        private void setLeft(int value) { this.left = value; }
        private int getTop() { return top; }
        private void setTop(int value) { this.top = value; }
        private int getRight() { return right; }
        private void setRight(int value) { this.right = value; }
        private int getBottom() { return bottom; }
        private void setBottom(int value) { this.bottom = value; }
    }

    /**
     * Three independent counters. They are not bit masks here, and nothing ties flagSet, flagClear
     * and flagToggle to one another.
     */
    public static final class FlagCounters implements Serializable {
        public int flagSet;
        public int flagClear;
        public int flagToggle;
        public FlagCounters() {}

        private int getFlagSet() { return flagSet; }
        private void setFlagSet(int value) { this.flagSet = value; }
        private int getFlagClear() { return flagClear; }
        private void setFlagClear(int value) { this.flagClear = value; }
        private int getFlagToggle() { return flagToggle; }
        private void setFlagToggle(int value) { this.flagToggle = value; }
    }

    /**
     * Keeps start and end ticks and an interval as separate ints. endTick - startTick is never
     * compared with interval, so the three can disagree.
     */
    public static final class TimingState implements Serializable {
        public int startTick;
        public int endTick;
        /**
         * Starts as null. A TimingDetail must be assigned before its five values can be read.
         */
        public TimingDetail detail;
        public int interval;
        public TimingState() {}

        private int getStartTick() { return startTick; }
        private void setStartTick(int value) { this.startTick = value; }
        private void setDetail(TimingDetail value) { this.detail = value; }
        private int getEndTick() { return endTick; }
        private void setEndTick(int value) { this.endTick = value; }
        private TimingDetail getDetail() { return detail; }
        private void setInterval(int value) { this.interval = value; }
        private int getInterval() { return interval; }

        /**
         * Five ordinal int slots with no stated relation between them. Each one starts at 0 and is
         * stored as given.
         */
        public static final class TimingDetail implements Serializable {
            public int first;
            public int second;
            public int third;
            public int fourth;
            public int fifth;
            public TimingDetail() {}

            private int getFifth() { return fifth; }
            private void setFifth(int value) { this.fifth = value; }
            private int getThird() { return third; }
            private void setThird(int value) { this.third = value; }
            private int getSecond() { return second; }
            private void setSecond(int value) { this.second = value; }
            private int getFirst() { return first; }
            private void setFirst(int value) { this.first = value; }
            private int getFourth() { return fourth; }
            private void setFourth(int value) { this.fourth = value; }
        }
    }

    /**
     * The widest group: int counts, a long timestamp, three doubles, two strings and a nested
     * detail. The doubles accept NaN and infinities, which serialize unchanged.
     */
    public static final class MetricsState implements Serializable {
        public int samples;
        public int errors;
        /**
         * Declared long, unlike the int tick and millisecond fields elsewhere, so it can hold
         * values beyond Integer.MAX_VALUE without wrapping.
         */
        public long timestamp;
        public int rank;
        public double mean;
        public double peak;
        public int level;
        public double ratio;
        public String tag;
        public String source;
        /**
         * Null until assigned. It is the only path to the low, mid, high and band counts.
         */
        public MetricsDetail detail;
        public MetricsState() {}

        private double getRatio() { return ratio; }
        private void setRatio(double value) { this.ratio = value; }
        private void setLevel(int value) { this.level = value; }
        private void setTimestamp(long value) { this.timestamp = value; }
        private void setDetail(MetricsDetail value) { this.detail = value; }
        private void setTag(String value) { this.tag = value; }
        private int getLevel() { return level; }
        private void setPeak(double value) { this.peak = value; }
        private void setRank(int value) { this.rank = value; }
        private void setSource(String value) { this.source = value; }
        private double getPeak() { return peak; }
        private void setMean(double value) { this.mean = value; }
        private void setSamples(int value) { this.samples = value; }
        private double getMean() { return mean; }
        private void setErrors(int value) { this.errors = value; }
        private int getRank() { return rank; }
        private int getSamples() { return samples; }
        private int getErrors() { return errors; }
        private long getTimestamp() { return timestamp; }
        private String getTag() { return tag; }
        private String getSource() { return source; }
        private MetricsDetail getDetail() { return detail; }

        /**
         * totalCount is a stored field, not a sum. After setting low 2, mid 3 and high 4 on a
         * fresh instance, totalCount still reads 0 until it is set on its own.
         */
        public static final class MetricsDetail implements Serializable {
            public int lowCount;
            public int midCount;
            public int highCount;
            public int bandCount;
            public int totalCount;
            public MetricsDetail() {}

            private int getBandCount() { return bandCount; }
            private void setBandCount(int value) { this.bandCount = value; }
            private int getLowCount() { return lowCount; }
            private void setLowCount(int value) { this.lowCount = value; }
            private int getMidCount() { return midCount; }
            private void setMidCount(int value) { this.midCount = value; }
            private int getHighCount() { return highCount; }
            private void setHighCount(int value) { this.highCount = value; }
            private int getTotalCount() { return totalCount; }
            private void setTotalCount(int value) { this.totalCount = value; }
        }
    }

    /**
     * Groups batch counters with one BatchItem and one BatchDetail. Both nested references start
     * null and are replaced as whole objects by their setters.
     */
    public static final class BatchState implements Serializable {
        public int batchId;
        public int batchSize;
        public int batchCount;
        /**
         * Holds a single BatchItem, not a collection, despite the plural name. Storing several
         * items needs a different field type, which would change the serialized form.
         */
        public BatchItem items;
        public BatchDetail detail;
        public BatchState() {}

        private int getBatchId() { return batchId; }
        private void setBatchId(int value) { this.batchId = value; }
        private int getBatchSize() { return batchSize; }
        private void setBatchSize(int value) { this.batchSize = value; }
        private int getBatchCount() { return batchCount; }
        private void setBatchCount(int value) { this.batchCount = value; }
        private void setItems(BatchItem value) { this.items = value; }
        private void setDetail(BatchDetail value) { this.detail = value; }
        private BatchItem getItems() { return items; }
        private BatchDetail getDetail() { return detail; }

        /**
         * Eighteen int attributes with no derived values. itemLength is not computed from
         * itemStart and itemEnd, so start 5 and end 9 leave itemLength at whatever was last
         * assigned. itemRatio is an int, so fractions cannot be held.
         */
        public static final class BatchItem implements Serializable {
            public int itemId;
            public int itemKind;
            public int itemSize;
            public int itemFlags;
            public int itemOwner;
            public int itemGroup;
            public int itemStart;
            public int itemEnd;
            public int itemLength;
            public int itemWeight;
            public int itemScore;
            public int itemRank;
            public int itemTier;
            public int itemLevel;
            public int itemCost;
            public int itemRatio;
            public int itemMark;
            public int itemTag;
            public BatchItem() {}

            private int getItemId() { return itemId; }
            private void setItemId(int value) { this.itemId = value; }
            private int getItemKind() { return itemKind; }
            private void setItemKind(int value) { this.itemKind = value; }
            private int getItemSize() { return itemSize; }
            private void setItemSize(int value) { this.itemSize = value; }
            private int getItemFlags() { return itemFlags; }
            private void setItemFlags(int value) { this.itemFlags = value; }
            private int getItemOwner() { return itemOwner; }
            private void setItemOwner(int value) { this.itemOwner = value; }
            private int getItemGroup() { return itemGroup; }
            private void setItemGroup(int value) { this.itemGroup = value; }
            private int getItemStart() { return itemStart; }
            private void setItemStart(int value) { this.itemStart = value; }
            private int getItemEnd() { return itemEnd; }
            private void setItemEnd(int value) { this.itemEnd = value; }
            private int getItemLength() { return itemLength; }
            private void setItemLength(int value) { this.itemLength = value; }
            private int getItemWeight() { return itemWeight; }
            private void setItemWeight(int value) { this.itemWeight = value; }
            private int getItemScore() { return itemScore; }
            private void setItemScore(int value) { this.itemScore = value; }
            private int getItemRank() { return itemRank; }
            private void setItemRank(int value) { this.itemRank = value; }
            private int getItemTier() { return itemTier; }
            private void setItemTier(int value) { this.itemTier = value; }
            private int getItemLevel() { return itemLevel; }
            private void setItemLevel(int value) { this.itemLevel = value; }
            private int getItemCost() { return itemCost; }
            private void setItemCost(int value) { this.itemCost = value; }
            private int getItemRatio() { return itemRatio; }
            private void setItemRatio(int value) { this.itemRatio = value; }
            private int getItemMark() { return itemMark; }
            private void setItemMark(int value) { this.itemMark = value; }
            private int getItemTag() { return itemTag; }
            private void setItemTag(int value) { this.itemTag = value; }
        }

        /**
         * Nine lifecycle counters kept independently. For example, nothing checks that sent is at
         * most queued or that acked plus failed equals sent.
         */
        public static final class BatchDetail implements Serializable {
            public int created;
            public int updated;
            public int removed;
            public int queued;
            public int sent;
            public int acked;
            public int failed;
            public int skipped;
            public int retried;
            public BatchDetail() {}

            private int getCreated() { return created; }
            private void setCreated(int value) { this.created = value; }
            private int getUpdated() { return updated; }
            private void setUpdated(int value) { this.updated = value; }
            private int getRemoved() { return removed; }
            private void setRemoved(int value) { this.removed = value; }
            private int getQueued() { return queued; }
            private void setQueued(int value) { this.queued = value; }
            private int getSent() { return sent; }
            private void setSent(int value) { this.sent = value; }
            private int getAcked() { return acked; }
            private void setAcked(int value) { this.acked = value; }
            private int getFailed() { return failed; }
            private void setFailed(int value) { this.failed = value; }
            private int getSkipped() { return skipped; }
            private void setSkipped(int value) { this.skipped = value; }
            private int getRetried() { return retried; }
            private void setRetried(int value) { this.retried = value; }
        }
    }

    /**
     * Four counters. The field names suggest an order, but it is not enforced, so low may exceed
     * high.
     */
    public static final class CounterQuad2 implements Serializable {
        public int high;
        public int mid;
        public int low;
        public int spare;
        public CounterQuad2() {}

        private int getSpare() { return spare; }
        private void setSpare(int value) { this.spare = value; }
        private int getLow() { return low; }
        private void setLow(int value) { this.low = value; }
        private int getHigh() { return high; }
        private void setHigh(int value) { this.high = value; }
        private int getMid() { return mid; }
        private void setMid(int value) { this.mid = value; }
    }

    /**
     * Holds schedule identifiers and ticks plus an optional ScheduleDetail. The detail starts null
     * and must be set before its hour and retry values can be read.
     */
    public static final class ScheduleState implements Serializable {
        public int scheduleId;
        public int scheduleMode;
        public int scheduleSlot;
        public ScheduleDetail detail;
        public int scheduleTicks;
        public ScheduleState() {}

        private int getScheduleId() { return scheduleId; }
        private void setScheduleId(int value) { this.scheduleId = value; }
        private void setDetail(ScheduleDetail value) { this.detail = value; }
        private int getScheduleMode() { return scheduleMode; }
        private void setScheduleMode(int value) { this.scheduleMode = value; }
        private int getScheduleSlot() { return scheduleSlot; }
        private void setScheduleSlot(int value) { this.scheduleSlot = value; }
        private ScheduleDetail getDetail() { return detail; }
        private void setScheduleTicks(int value) { this.scheduleTicks = value; }
        private int getScheduleTicks() { return scheduleTicks; }

        /**
         * minHour and maxHour are plain ints with no 0–23 range or min <= max check. dayMask is
         * stored as a raw int, so its bit meaning is up to the code that reads it.
         */
        public static final class ScheduleDetail implements Serializable {
            public int minHour;
            public int maxHour;
            public int dayMask;
            public int repeat;
            public int priority;
            public int retryLimit;
            public int delay;
            public int backoff;
            public ScheduleDetail() {}

            private int getMinHour() { return minHour; }
            private void setMinHour(int value) { this.minHour = value; }
            private int getMaxHour() { return maxHour; }
            private void setMaxHour(int value) { this.maxHour = value; }
            private int getDayMask() { return dayMask; }
            private void setDayMask(int value) { this.dayMask = value; }
            private int getRepeat() { return repeat; }
            private void setRepeat(int value) { this.repeat = value; }
            private int getPriority() { return priority; }
            private void setPriority(int value) { this.priority = value; }
            private int getRetryLimit() { return retryLimit; }
            private void setRetryLimit(int value) { this.retryLimit = value; }
            private int getDelay() { return delay; }
            private void setDelay(int value) { this.delay = value; }
            private int getBackoff() { return backoff; }
            private void setBackoff(int value) { this.backoff = value; }
        }
    }

    /**
     * Tracks step totals and the current step. Nothing keeps stepDone + stepSkipped + stepFailed
     * within stepCount, or currentStep within 0..stepCount.
     */
    public static final class StepState implements Serializable {
        public int stepCount;
        public int stepDone;
        public int stepSkipped;
        public int stepFailed;
        public StepDetail detail;
        public int currentStep;
        public StepState() {}

        private int getStepCount() { return stepCount; }
        private void setStepCount(int value) { this.stepCount = value; }
        private void setDetail(StepDetail value) { this.detail = value; }
        private int getStepDone() { return stepDone; }
        private void setStepDone(int value) { this.stepDone = value; }
        private int getStepSkipped() { return stepSkipped; }
        private void setStepSkipped(int value) { this.stepSkipped = value; }
        private int getStepFailed() { return stepFailed; }
        private void setStepFailed(int value) { this.stepFailed = value; }
        private StepDetail getDetail() { return detail; }
        private void setCurrentStep(int value) { this.currentStep = value; }
        private int getCurrentStep() { return currentStep; }

        /**
         * Fourteen int measures. durationMs is stored, not derived from endMs - startMs. Byte and
         * packet counts are ints, so very large totals wrap when accumulated.
         */
        public static final class StepDetail implements Serializable {
            public int startMs;
            public int endMs;
            public int durationMs;
            public int attempts;
            public int successes;
            public int failures;
            public int bytes;
            public int packets;
            public int frames;
            public int drops;
            public int retries;
            public int timeouts;
            public int ratio;
            public int score;
            public StepDetail() {}

            private int getStartMs() { return startMs; }
            private void setStartMs(int value) { this.startMs = value; }
            private int getEndMs() { return endMs; }
            private void setEndMs(int value) { this.endMs = value; }
            private int getDurationMs() { return durationMs; }
            private void setDurationMs(int value) { this.durationMs = value; }
            private int getAttempts() { return attempts; }
            private void setAttempts(int value) { this.attempts = value; }
            private int getSuccesses() { return successes; }
            private void setSuccesses(int value) { this.successes = value; }
            private int getFailures() { return failures; }
            private void setFailures(int value) { this.failures = value; }
            private int getBytes() { return bytes; }
            private void setBytes(int value) { this.bytes = value; }
            private int getPackets() { return packets; }
            private void setPackets(int value) { this.packets = value; }
            private int getFrames() { return frames; }
            private void setFrames(int value) { this.frames = value; }
            private int getDrops() { return drops; }
            private void setDrops(int value) { this.drops = value; }
            private int getRetries() { return retries; }
            private void setRetries(int value) { this.retries = value; }
            private int getTimeouts() { return timeouts; }
            private void setTimeouts(int value) { this.timeouts = value; }
            private int getRatio() { return ratio; }
            private void setRatio(int value) { this.ratio = value; }
            private int getScore() { return score; }
            private void setScore(int value) { this.score = value; }
        }
    }

    /**
     * Combines progress counts, an optional detail and a list of items. The list field is the only
     * private field in the class, yet default serialization still writes it.
     */
    public static final class ProgressState implements Serializable {
        public int total;
        public int done;
        public int failed;
        public int pending;
        public ProgressDetail detail;
        /**
         * Declared as List, which is not itself Serializable. Writing a ProgressState succeeds
         * only when the list object actually stored here is serializable, as java.util.ArrayList
         * is. A null list serializes as null.
         */
        private List<ProgressItem> items;
        public ProgressState() {}

        private int getTotal() { return total; }
        private void setTotal(int value) { this.total = value; }
        private void setDetail(ProgressDetail value) { this.detail = value; }
        /**
         * Keeps the caller's list instance, so items the caller adds or removes afterwards show up
         * in this object and in anything later serialized from it.
         */
        private void setItems(List<ProgressItem> value) { this.items = value; }
        private int getDone() { return done; }
        private void setDone(int value) { this.done = value; }
        private int getFailed() { return failed; }
        private void setFailed(int value) { this.failed = value; }
        private int getPending() { return pending; }
        private void setPending(int value) { this.pending = value; }
        private ProgressDetail getDetail() { return detail; }
        /**
         * Returns the stored list itself, or null if setItems was never called, so callers must
         * check for null before iterating.
         */
        private List<ProgressItem> getItems() { return items; }

        /**
         * An id-and-count pair used as the element type of ProgressState.items. Duplicate ids are
         * allowed, because the list does no checking.
         */
        public static final class ProgressItem implements Serializable {
            public int itemId;
            public int itemCount;
            public ProgressItem() {}

            private int getItemId() { return itemId; }
            private void setItemId(int value) { this.itemId = value; }
            private int getItemCount() { return itemCount; }
            private void setItemCount(int value) { this.itemCount = value; }
        }

        /**
         * Twelve independent int counters. elapsed is not computed from startTime and endTime, and
         * hits and misses are not tied to any total.
         */
        public static final class ProgressDetail implements Serializable {
            public int startTime;
            public int endTime;
            public int elapsed;
            public int retries;
            public int bytesIn;
            public int bytesOut;
            public int errors;
            public int warnings;
            public int hits;
            public int misses;
            public int skips;
            public int resets;
            public ProgressDetail() {}

            private int getStartTime() { return startTime; }
            private void setStartTime(int value) { this.startTime = value; }
            private int getEndTime() { return endTime; }
            private void setEndTime(int value) { this.endTime = value; }
            private int getElapsed() { return elapsed; }
            private void setElapsed(int value) { this.elapsed = value; }
            private int getRetries() { return retries; }
            private void setRetries(int value) { this.retries = value; }
            private int getBytesIn() { return bytesIn; }
            private void setBytesIn(int value) { this.bytesIn = value; }
            private int getBytesOut() { return bytesOut; }
            private void setBytesOut(int value) { this.bytesOut = value; }
            private int getErrors() { return errors; }
            private void setErrors(int value) { this.errors = value; }
            private int getWarnings() { return warnings; }
            private void setWarnings(int value) { this.warnings = value; }
            private int getHits() { return hits; }
            private void setHits(int value) { this.hits = value; }
            private int getMisses() { return misses; }
            private void setMisses(int value) { this.misses = value; }
            private int getSkips() { return skips; }
            private void setSkips(int value) { this.skips = value; }
            private int getResets() { return resets; }
            private void setResets(int value) { this.resets = value; }
        }
    }

    /**
     * Stores bounds and a step as given. A rangeStep of 0 or rangeMin above rangeMax is accepted,
     * and code that loops over the range must guard against both.
     */
    public static final class RangeCounters implements Serializable {
        public int rangeMin;
        public int rangeMax;
        public int rangeStep;
        public RangeCounters() {}

        private int getRangeMin() { return rangeMin; }
        private void setRangeMin(int value) { this.rangeMin = value; }
        private int getRangeMax() { return rangeMax; }
        private void setRangeMax(int value) { this.rangeMax = value; }
        private int getRangeStep() { return rangeStep; }
        private void setRangeStep(int value) { this.rangeStep = value; }
    }

    /**
     * Five int report attributes and one optional text. reportText starts null, and reportSize is
     * not linked to the text length.
     */
    public static final class ReportState implements Serializable {
        public int reportId;
        public int reportKind;
        public int reportSize;
        public int reportCount;
        public int reportLevel;
        public String reportText;
        public ReportState() {}

        private int getReportId() { return reportId; }
        private void setReportId(int value) { this.reportId = value; }
        private void setReportText(String value) { this.reportText = value; }
        private int getReportKind() { return reportKind; }
        private void setReportKind(int value) { this.reportKind = value; }
        private int getReportSize() { return reportSize; }
        private void setReportSize(int value) { this.reportSize = value; }
        private int getReportCount() { return reportCount; }
        private void setReportCount(int value) { this.reportCount = value; }
        private int getReportLevel() { return reportLevel; }
        private void setReportLevel(int value) { this.reportLevel = value; }
        private String getReportText() { return reportText; }
    }

    /**
     * Five directional counters with no relation to one another, and no total is kept.
     */
    public static final class CounterQuint implements Serializable {
        public int north;
        public int south;
        public int east;
        public int west;
        public int center;
        public CounterQuint() {}

        private int getNorth() { return north; }
        private void setNorth(int value) { this.north = value; }
        private int getSouth() { return south; }
        private void setSouth(int value) { this.south = value; }
        private int getEast() { return east; }
        private void setEast(int value) { this.east = value; }
        private int getWest() { return west; }
        private void setWest(int value) { this.west = value; }
        private int getCenter() { return center; }
        private void setCenter(int value) { this.center = value; }
    }

    /**
     * Four ordinal int slots. Their shape matches TimingDetail minus one slot, but the two types
     * are unrelated and cannot be assigned to each other.
     */
    public static final class CounterQuad implements Serializable {
        public int first;
        public int second;
        public int third;
        public int fourth;
        public CounterQuad() {}

        private int getFirst() { return first; }
        private void setFirst(int value) { this.first = value; }
        private int getSecond() { return second; }
        private void setSecond(int value) { this.second = value; }
        private int getThird() { return third; }
        private void setThird(int value) { this.third = value; }
        private int getFourth() { return fourth; }
        private void setFourth(int value) { this.fourth = value; }
    }

    /**
     * Three counters named after read, write and execute. They are counts, not permission bits,
     * and nothing combines them.
     */
    public static final class ModeCounters implements Serializable {
        public int modeRead;
        public int modeWrite;
        public int modeExec;
        public ModeCounters() {}

        private int getModeRead() { return modeRead; }
        private void setModeRead(int value) { this.modeRead = value; }
        private int getModeWrite() { return modeWrite; }
        private void setModeWrite(int value) { this.modeWrite = value; }
        private int getModeExec() { return modeExec; }
        private void setModeExec(int value) { this.modeExec = value; }
    }

    /**
     * Leaves every field at its default: null references, 0 for ints and long, and 0.0 for
     * doubles. Callers fill the object through the public fields afterwards, and deserialization
     * bypasses this constructor.
     */
    public ResourceInjectComparator() {}
}
