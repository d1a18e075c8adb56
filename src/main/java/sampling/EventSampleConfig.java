package sampling;

import com.google.gson.annotations.SerializedName;

/**
 * The sample ratio of one event key; sampled holds the decision once it was drawn.
 */
public class EventSampleConfig {
    @SerializedName("eventKey")
    public String eventKey;

    @SerializedName("sampleRatio")
    public Float sampleRatio;

    public transient Boolean sampled;
}
