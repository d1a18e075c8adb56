/*
 * Carries the three string arguments of a log-write request, which Gson decodes from the JSON keys
 * bizName, msg and tag and exposes through getters. equals, hashCode and toString all walk the
 * fields in the order bizName, tag, msg, which is not their declaration order. Any key missing
 * from the JSON leaves its field null.
 */
package app.jsbridge.params;

import com.google.gson.annotations.SerializedName;

import aegon.chrome.base.LogStringBuilder;
import app.connection.Intrinsics;

public final class WriteLogParams {
    @SerializedName("bizName")
    private String bizName;
    @SerializedName("msg")
    private String msg;
    @SerializedName("tag")
    private String tag;

    public final String getBizName() {
        return this.bizName;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getTag() {
        return this.tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WriteLogParams)) {
            return false;
        }
        WriteLogParams writeLogParams = (WriteLogParams) obj;
        // Fields are checked in the order bizName, tag, msg, and the first mismatch returns false
        // without checking the rest.
        if (!Intrinsics.objectsEqual(this.bizName, writeLogParams.bizName)) {
            return false;
        }
        if (!Intrinsics.objectsEqual(this.tag, writeLogParams.tag)) {
            return false;
        }
        if (!Intrinsics.objectsEqual(this.msg, writeLogParams.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.bizName;
        int i = 0;
        // Each null field counts as 0 before it is multiplied by 31 into the running total.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.tag;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.msg;
        if (str3 != null) {
            i = str3.hashCode();
        }
        // With bizName and tag null and msg "a" (hash 97), the result is (0*31+0)*31+97 = 97; if
        // all three fields are null, the result is 0.
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder e = new StringBuilder("WriteLogParams(bizName=");
        e.append(this.bizName);
        e.append(", tag=");
        e.append(this.tag);
        e.append(", msg=");
        // The closing ')' is passed in so the helper appends msg and finishes the text in one
        // call.
        return LogStringBuilder.appendWithSuffix(e, this.msg, ')');
    }
}
