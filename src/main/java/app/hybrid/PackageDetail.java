/*
 * Gson model that extends HybridInfo with the package checksum, load and package type codes, and a
 * map from a domain key to a list of strings.
 */
package app.hybrid;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PackageDetail
extends HybridInfo
{
    @SerializedName("checksum")
    public String md5 = "";

    @SerializedName("loadType")
    public int loadType;

    @SerializedName("packageType")
    public int packageType;

    @SerializedName("domainMapping")
    public Map<String, ? extends List<String>> domainMap = new LinkedHashMap<>();
}
