/*
 * Holds the parsed arguments of the back-or-close bridge call: one nullable closeWeb flag read
 * from the JSON key "closeWeb", with value-based equality, hashing and a log-style string form.
 */
package touch;
import com.google.gson.annotations.SerializedName;

import aegon.chrome.base.LogStringBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class BackOrCloseParams {
    @SerializedName("closeWeb")
    private Boolean closeWeb;

    public final Boolean getCloseWeb() {
        return this.closeWeb;
    }

    @Override
    public String toString() {
        return LogStringBuilder
                .create("BackOrCloseParams(closeWeb=")
                .append(this.closeWeb)
                .append(')')
                .toString();
    }

    @Override
    public int hashCode() {
        // A null flag hashes to 0, so an absent flag and a fresh instance hash alike.
        return this.closeWeb == null ? 0 : this.closeWeb.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackOrCloseParams)) return false;
        BackOrCloseParams obj = (BackOrCloseParams) other;
        return Intrinsics.areEqual(this.closeWeb, obj.closeWeb);
    }
}
