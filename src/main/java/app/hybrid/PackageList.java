/*
 * Gson root holding the hybridPackages array; infoList is an empty list, not null, when that key
 * is absent.
 */
package app.hybrid;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PackageList
{
    @SerializedName("hybridPackages")
    public List<HybridPackage> infoList = new ArrayList<>();
}
