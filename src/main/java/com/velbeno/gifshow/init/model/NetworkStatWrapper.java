/*
 * Holds one network statistics record, which Gson maps to and from JSON through the serialized
 * names on its fields. Equality and hashing use only sessionId, type and startTimestamp. Two
 * records with the same three values are therefore equal even when their end time, duration,
 * slices or finishMode differ. toString prints all seven fields and renders type through
 * NetworkUtils2.describeType.
 */
package com.velbeno.gifshow.init.model;

import com.google.gson.annotations.SerializedName;

import aegon.chrome.base.StringBuilderHelper;
import app.connection.Intrinsics;

import network.NetworkUtils2;

public final class NetworkStatWrapper {

    @SerializedName("endTimestamp")
    public long endTimestamp = -1L;

    @SerializedName("finishMode")
    public int finishMode = -1;

    @SerializedName("sessionId")
    public String sessionId = "";

    @SerializedName("slices")
    public int slices;

    @SerializedName("startTimestamp")
    public long startTimestamp = -1L;

    @SerializedName("totalDuration")
    public long totalDuration;

    @SerializedName("type")
    public int type;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkStatWrapper)) {
            return false;
        }
        NetworkStatWrapper other2 = (NetworkStatWrapper) other;
        if (!Intrinsics.objectsEqual(this.sessionId, other2.sessionId) || this.type != other2.type || this.startTimestamp != other2.startTimestamp) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines sessionId, type and startTimestamp with the usual multiply-by-31 scheme. These
        // are the same fields equals compares, so equal records always hash alike.
        return Long.hashCode(this.startTimestamp) + ((Integer.hashCode(this.type) + (this.sessionId.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("NetworkStatWrapper(sessionId=");
        builder.append(this.sessionId);
        builder.append(", type=");
        builder.append(NetworkUtils2.describeType(this.type));
        builder.append(", starTimestamp=");
        builder.append(this.startTimestamp);
        builder.append(", endTimestamp=");
        builder.append(this.endTimestamp);
        builder.append(", totalDuration=");
        builder.append(this.totalDuration);
        builder.append(", slices=");
        builder.append(this.slices);
        builder.append(", finishMode=");
        return StringBuilderHelper.appendAndBuild(builder, this.finishMode, ')');
    }
}
