/*
 * Describes one offline package as a Gson-serializable record. It holds scalar metadata, with -1
 * defaults for version and size, plus per-file response info and a domain-to-file map, both kept
 * in insertion order by LinkedHashMap. Identity rests only on hyId, which is fixed at
 * construction, so equals, hashCode and toString ignore every other field.
 */
package app.offline.db;

import com.google.gson.annotations.SerializedName;
import app.hybrid.ResponseInfo;
import text.StringBuilderUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * @remieber: 离线包信息
 */
public final class OfflinePackage {
    @SerializedName("version")
    public int version = -1;
    @SerializedName("hyId")
    public final String hyId;

    @SerializedName("size")
    public long size = -1;

    @SerializedName("loadType")
    public int loadType;
    @SerializedName("packageType")
    public int packageType;
    @SerializedName("installMode")
    public int installMode;
    @SerializedName("fileCount")
    public long fileCount;
    /**
     * Has no SerializedName annotation, so Gson uses the field name itself as the JSON key.
     */
    public Map<String, ResponseInfo> fileInfoMap = new LinkedHashMap();
    public Map<String, String> domainFileMap = new LinkedHashMap();
    @SerializedName("isImportant")
    public boolean isImportant;

    public OfflinePackage(String str) {
        this.hyId = str;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OfflinePackage)
                    && Objects.equals(this.hyId, ((OfflinePackage) obj).hyId);
        }
        return true;
    }

    /**
     * Agrees with equals: a null hyId hashes to 0, and two packages that both have a null hyId are
     * equal.
     */
    public int hashCode() {
        String str = this.hyId;
        if (str != null)
            return str.hashCode();
        return 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("OfflinePackageMatchInfoDB(hyId=");
        return StringBuilderUtils.appendToString(builder, this.hyId, ")");
    }
}
