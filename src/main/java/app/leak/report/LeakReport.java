/*
 * Defines a plain data model for a memory-leak report, meant for Gson: a metadata block about the
 * device, process and analysis timings, plus three lists for leak reference chains, leaking
 * classes and leaking objects. Every field carries @SerializedName with the same text as its name,
 * so the JSON keys stay fixed even if a field is renamed. The classes have no behaviour, and
 * whoever builds a report fills the public fields directly.
 */
package app.leak.report;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LeakReport {

    /**
     * metaData starts null and stays null until a caller assigns one.
     */
    @SerializedName("metaData")
    public MetaData metaData;
    /**
     * The three lists are final and start empty, so a new report serializes them as empty arrays,
     * and code filling the report must add to them rather than assign new lists.
     */
    @SerializedName("leakTraceChains")
    public final List<LeakTrace> leakTraceChains = new ArrayList<>();
    @SerializedName("leakClasses")
    public final List<LeakClass> leakClasses = new ArrayList<>();
    @SerializedName("leakObjects")
    public final List<LeakObject> leakObjects = new ArrayList<>();

    /**
     * Every figure is a String, whether a memory size, a count or a time, so units and number
     * format are whatever the filler writes; nothing here parses or checks them.
     */
    public static final class MetaData {
        @SerializedName("dumpReason")
        public String dumpReason;
        @SerializedName("deviceMemTotal")
        public String deviceMemTotal;
        @SerializedName("deviceMemAvailable")
        public String deviceMemAvailable;
        @SerializedName("rss")
        public String rss;
        @SerializedName("vss")
        public String vss;
        @SerializedName("pss")
        public String pss;
        @SerializedName("jvmMax")
        public String jvmMax;
        @SerializedName("jvmTotal")
        public String jvmTotal;
        @SerializedName("jvmFree")
        public String jvmFree;
        @SerializedName("extDetail")
        public String extDetail;
        @SerializedName("sdkInt")
        public String sdkInt;
        @SerializedName("time")
        public String time;
        @SerializedName("threadCount")
        public String threadCount;
        /**
         * Unlike the report's top-level lists, threadList and fdList are not initialized and are
         * null until set.
         */
        @SerializedName("threadList")
        public List<String> threadList;
        @SerializedName("fdCount")
        public String fdCount;
        @SerializedName("fdList")
        public List<String> fdList;
        @SerializedName("currentPage")
        public String currentPage;
        @SerializedName("buildModel")
        public String buildModel;
        @SerializedName("manufacture")
        public String manufacture;
        @SerializedName("usageSeconds")
        public String usageSeconds;
        @SerializedName("filterInstanceTime")
        public String filterInstanceTime;
        @SerializedName("findGCPathTime")
        public String findGCPathTime;
    }

    /**
     * One reference chain for a leak. sameLeakSize is the only int in the model and defaults to 0.
     */
    public static final class LeakTrace {
        @SerializedName("detailDescription")
        public String detailDescription;
        @SerializedName("leakReason")
        public String leakReason;
        @SerializedName("gcRoot")
        public String gcRoot;
        @SerializedName("signature")
        public String signature;
        @SerializedName("leakType")
        public String leakType;
        @SerializedName("labels")
        public String labels;
        @SerializedName("shortDescription")
        public String shortDescription;
        @SerializedName("sameLeakSize")
        public int sameLeakSize;
        @SerializedName("leakObjectId")
        public String leakObjectId;
        /**
         * Starts empty but is not final, so it may be replaced as well as appended to.
         */
        @SerializedName("tracePath")
        public List<TraceElement> tracePath = new ArrayList<>();

        /**
         * A single step of a trace path: the reference and the class that declares it.
         */
        public static final class TraceElement {
            @SerializedName("referenceName")
            public String referenceName;
            @SerializedName("referenceType")
            public String referenceType;
            @SerializedName("declaredClassName")
            public String declaredClassName;
            @SerializedName("extDetail")
            public String extDetail;
        }
    }

    /**
     * Counts and sizes are Strings here too, as in MetaData.
     */
    public static final class LeakClass {
        @SerializedName("className")
        public String className;
        @SerializedName("objectCount")
        public String objectCount;
        @SerializedName("totalSize")
        public String totalSize;
        @SerializedName("extDetail")
        public String extDetail;
    }

    public static final class LeakObject {
        @SerializedName("className")
        public String className;
        @SerializedName("objectId")
        public String objectId;
        @SerializedName("extDetail")
        public String extDetail;
        @SerializedName("size")
        public String size;
    }
}
