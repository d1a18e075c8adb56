/*
 * Holds a debug-logging setting that Gson maps from the JSON keys duration, host and webSessionId,
 * and gives it value equality so two configs with the same three values match.
 */
package com.velbeno.gifshow.log;

import com.google.common.base.Objects;

import com.google.gson.annotations.SerializedName;

public class DebugLoggerConfig {
    @SerializedName("duration")
    public int mDuration;

    @SerializedName("host")
    public String mHost;

    @SerializedName("webSessionId")
    public String mWebSessionId;

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal configs always hash alike;
        // null host or session id is accepted.
        return Objects.hashCode (this.mHost, this.mDuration, this.mWebSessionId);
    }

    @Override
    public boolean equals(final Object thatObject) {
        if (thatObject == this) {
            return true;
        }

        // A null argument fails this test and returns false; subclass instances pass it.
        if (thatObject instanceof DebugLoggerConfig) {
            final DebugLoggerConfig that = (DebugLoggerConfig) thatObject;
            // mHost and mWebSessionId are both compared null-aware.
            return ( (Objects.equal (this.mHost, that.mHost)) && (this.mDuration == that.mDuration)
                        && ( ( (this.mWebSessionId == null) && (that.mWebSessionId == null))
                                     || ( (this.mWebSessionId != null)
                                                && (this.mWebSessionId.equals (that.mWebSessionId))))
                    );
        }

        return false;
    }
}
