/*
 * Gson model for one downloadable hybrid package, adding to PackageDetail and HybridInfo its
 * download URL, an optional diff patch, a prefetch list and update flags.
 */
package app.hybrid;

import com.google.gson.annotations.SerializedName;

import com.kwai.yoda.model.PrefetchInfo;

import java.util.ArrayList;
import java.util.List;

public final class HybridPackage
extends PackageDetail
{
    @SerializedName("packageUrl")
    public String packageUrl = "";

    @SerializedName("diff")
    public PatchInfo patch;

    @SerializedName("preFetchList")
    public List<? extends PrefetchInfo> prefetchInfoList = new ArrayList<>();

    /**
     * Defaults to 1 when the JSON has no updateMode key.
     */
    @SerializedName("updateMode")
    public int updateMode = 1;

    @SerializedName("isImportant")
    public boolean isImportant;

    @SerializedName("throttled")
    public boolean isThrottled;
}
