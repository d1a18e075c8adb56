package tracking;

import com.google.gson.JsonObject;

import report.ReportCallback;

/**
 * Per-report settings: whether and how often to report, realtime or batched, which service and
 * sub business it is filed under, and extra attributes for the common package.
 */
public class TrackSettings implements ReportCallback {
    public boolean enabled;
    public boolean realtime;
    public boolean needEncrypt;
    public float sampleRatio = 1.0f;
    public float sampleRate = 1.0f;
    public String name;
    public String tag;
    public String source;
    public String serviceName;
    public String subBiz;
    public String container;
    public String h5ExtraAttr;
    public JsonObject extra;
    public JsonObject globalAttr;
    public JsonObject sessionParams;
    /** Sent with the high-frequency batches rather than the normal ones. */
    public boolean highFreq;
    public String eventId;
    public String sdkName;
}
