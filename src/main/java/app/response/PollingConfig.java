/*
 * Serializable holder for the delay in milliseconds before the next polling request; 0 when the
 * key is absent.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PollingConfig implements Serializable {
    private static final long serialVersionUID = -3467331090557395647L;
    @SerializedName("nextRequestPeriodInMs")
    public long mNextRequestPeriodInMs;
}
