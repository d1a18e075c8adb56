/*
 * Gson model of a diff patch; the source version and size stay -1 when the JSON omits them.
 */
package app.hybrid;

import com.google.gson.annotations.SerializedName;

public final class PatchInfo
{
    @SerializedName("sourceVersion")
    public int sourceVersion = -1;

    @SerializedName("url")
    public String patchPackageUrl = "";

    @SerializedName("md5")
    public String md5 = "";

    @SerializedName("size")
    public long size = -1L;
}
