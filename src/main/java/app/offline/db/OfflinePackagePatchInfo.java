/*
 * Holds a patch for an offline package: its URL, the source version it applies to, and an md5 that
 * alone defines equality, hash code and string form.
 */
package app.offline.db;

import com.google.gson.annotations.SerializedName;
import text.StringBuilderUtils;

import java.util.Objects;

/**
 * @remieber: 补丁包信息
 */
public final class OfflinePackagePatchInfo {
    @SerializedName("url")
    public String patchPackageUrl = "";
    @SerializedName("md5")
    public final String md5;
    @SerializedName("sourceVersion")
    public int sourceVersion;

    public OfflinePackagePatchInfo(String str) {
        this.md5 = str;
    }

    public boolean equals(Object obj) {
        // The same instance returns true at once; otherwise only another patch info with an equal
        // md5, including both null, matches.
        return this != obj ? (obj instanceof OfflinePackagePatchInfo) && Objects.equals(this.md5, ((OfflinePackagePatchInfo) obj).md5) : true;
    }

    public int hashCode() {
        String str = this.md5;
        if (str != null)
            return str.hashCode();
        return 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("OfflinePackagePatchInfoDB(md5=");
        return StringBuilderUtils.appendToString(builder, this.md5, ")");
    }
}
