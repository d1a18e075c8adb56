/*
 * Immutable record of a package moving from oldVersion to currentVersion, stamped with
 * receivedTimestamp; the JsonField annotations give each field its JSON key. The constructor
 * rejects a null hyId, while the numbers are taken unchecked.
 */
package app.offline;

import app.connection.Intrinsics;
import annotation.JsonField;

public final class OfflinePackageVersion {
    @JsonField("hyId")
    public final String hyId;
    @JsonField("oldVersion")
    public final int oldVersion;
    @JsonField("currentVersion")
    public final int currentVersion;
    @JsonField("receivedTimestamp")
    public final long receivedTimestamp;

    public OfflinePackageVersion(String hyId, int oldVersion, int currentVersion, long receivedTimestamp) {
        Intrinsics.throwIllegalArgumentIfNull(hyId, "hyId");
        this.hyId = hyId;
        this.oldVersion = oldVersion;
        this.currentVersion = currentVersion;
        this.receivedTimestamp = receivedTimestamp;
    }
}
