/*
 * Tracks a request to fetch one offline package: the download URL, checksum, optional patch and a
 * status string that takes values such as NONE, PENDING, DOWNLOADING and DOWNLOADED. refreshStatus
 * resets the status from loadType. shouldDownload combines throttling, status, loadType, the
 * caller's flag and the app-wide important-only setting into one decision.
 */
package app.offline.db;

import com.google.gson.annotations.SerializedName;
import env.AppEnvInfo;
import text.StringBuilderUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * @remieber: 拉取信息
 */
public final class OfflinePackageRequestInfo {
    @SerializedName("version")
    public int version = -1;
    @SerializedName("hyId")
    public final String hyId;
    @SerializedName("packageType")
    public int packageType;
    @SerializedName("domainFileJson")
    public Map<String, String> domainFileMap = new LinkedHashMap();
    @SerializedName("packageUrl")
    public String packageUrl = "";
    @SerializedName("checksum")
    public String md5 = "";
    @SerializedName("loadType")
    public int loadType;
    @SerializedName("isImportant")
    public boolean isImportant;
    @SerializedName("status")
    public String status = "NONE";
    @SerializedName("throttled")
    public boolean isThrottled;
    @SerializedName("updateMode")
    public int updateMode = 1;
    @SerializedName("patch")
    public OfflinePackagePatchInfo patch;
    @SerializedName("downloadCostTime")
    public long downloadCostTime;

    public final void refreshStatus() {
        // Only loadType 2 or 3 yields PENDING; every other loadType, such as 1, yields NONE.
        this.status = (this.loadType == 3 || this.loadType == 2) ? "PENDING" : "NONE";
    }

    public OfflinePackageRequestInfo(String str) {
        this.hyId = str;
    }

    /**
     * Checks run in order, and the first match returns false: throttled, already downloading or
     * downloaded, loadType 3, or loadType 2 with status PENDING or NONE while z is false. For
     * example, loadType 2 with status PENDING and z false gives false, but with z true it reaches
     * the last test. A passing case is allowed unless the config asks for important packages only
     * and this one is not important.
     */
    public final boolean shouldDownload(boolean z) {
        if (isThrottled)
            return false;
        if (Objects.equals(this.status, "DOWNLOADING")
                || Objects.equals(this.status, "DOWNLOADED")) {
            return false;
        }
        if (this.loadType == 3) {
            return false;
        }
        if (this.loadType != 2
                || (!Objects.equals(this.status, "PENDING")
                    && !Objects.equals(this.status, "NONE"))
                || z) {
            return !AppEnvInfo.INSTANCE.getConfig().isImportantOnly()
                    || this.isImportant;
        }
        return false;
    }

    public boolean equals(Object obj) {
        return this != obj ? (obj instanceof OfflinePackageRequestInfo) && Objects.equals(this.hyId, ((OfflinePackageRequestInfo) obj).hyId) : true;
    }

    public int hashCode() {
        String str = this.hyId;
        if (str != null)
            return str.hashCode();
        return 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("OfflinePackageRequestInfoDB(hyId=");
        return StringBuilderUtils.appendToString(builder, this.hyId, ")");
    }
}
