/*
 * Holds the source, details and optional push id of one launch as an immutable value with
 * field-wise equality, hashing and string form.
 */
package app.startup5;

import log.upload.ExceptionLogger;

import kotlin.jvm.internal.Intrinsics;

public final class StartupInfo {
    public final String startupDetails;

    public final String startupPushId;

    public final String startupSource;

    public StartupInfo(String startupSource, String startupDetails) {
        // Delegates with a null push id.
        this(startupSource, startupDetails, null);
    }

    public StartupInfo(String startupSource, String startupDetails, String startupPushId) {
        this.startupSource = startupSource;
        this.startupDetails = startupDetails;
        this.startupPushId = startupPushId;
    }

    // The push id is always left null in this form.
    public StartupInfo(String startupSource, String startupDetails, String pushId, int mask) {
        this.startupSource = startupSource;
        this.startupDetails = startupDetails;
        this.startupPushId = null;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference short-circuits to true. Otherwise the other object must be a
        // StartupInfo whose three fields all match, and Intrinsics.areEqual treats two nulls as
        // equal.
        if (this != obj) {
            if (obj instanceof StartupInfo) {
                StartupInfo startupInfo = (StartupInfo) obj;
                if (Intrinsics.areEqual(this.startupSource, startupInfo.startupSource) && Intrinsics.areEqual(this.startupDetails, startupInfo.startupDetails) && Intrinsics.areEqual(this.startupPushId, startupInfo.startupPushId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String source = this.startupSource;
        // Uses the 31-multiplier scheme with null fields counting as 0, so equal objects hash
        // equally. For example, when all three fields are null the result is (0*31+0)*31+0 = 0.
        int hashCode = (source != null ? source.hashCode() : 0) * 31;
        String details = this.startupDetails;
        int hashCode2 = (hashCode + (details != null ? details.hashCode() : 0)) * 31;
        String pushId = this.startupPushId;
        return hashCode2 + (pushId != null ? pushId.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("StartupInfo(startupSource=");
        builder.append(this.startupSource);
        builder.append(", startupDetails=");
        builder.append(this.startupDetails);
        builder.append(", startupPushId=");
        // The push id and closing ")" are handed to ExceptionLogger.appendPair together with the
        // builder, and its String result is returned.
        return ExceptionLogger.appendPair(builder, this.startupPushId, ")");
    }
}
