/*
 * Describes one user routing rule read from JSON by Gson: init entries, three type-and-params
 * pairs, area packages and an optional nested PackageLogFilter. toString prints only the parts
 * that pass their checks, with the nested filter's own braces text embedded under content_package.
 */
package app.logevent;

import com.facebook.appevents.n;
import com.velbeno.utility.TextUtils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserRouteRule {

    @SerializedName("init")
    public List<String> initData;

    @SerializedName("ulp_type")
    public String mUlpParamsType;

    @SerializedName("ulparams")
    public List<String> mUlpParams;

    @SerializedName("elp_type")
    public String mElpParamsType;

    @SerializedName("elparams")
    public List<String> mElpParams;

    @SerializedName("ap_type")
    public String mApParamsType;

    @SerializedName("areaparams")
    public List<String> mApParams;

    @SerializedName("area_package")
    public List<String> mAreaPackage;

    /**
     * Gson builds this nested object from a JSON object under content_package, and it stays null
     * when that key is missing.
     */
    @SerializedName("content_package")
    public PackageLogFilter mContentPackage;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // As in PackageLogFilter, only this first entry lacks a ", " prefix, so skipping it makes
        // the output begin with "{, ".
        if (!n.isEmpty(initData)) {
            sb.append("init: ");
            sb.append(initData);
        }
        // Only the type string is checked, so its params list is printed even when null, and
        // StringBuilder writes it as "null".
        if (!TextUtils.h(mUlpParamsType)) {
            sb.append(", ulp_type: ");
            sb.append(mUlpParamsType);
            sb.append(", ulparams: ");
            sb.append(mUlpParams);
        }
        if (!TextUtils.h(mElpParamsType)) {
            sb.append(", elp_type: ");
            sb.append(mElpParamsType);
            sb.append(", elparams: ");
            sb.append(mElpParams);
        }
        if (!TextUtils.h(mApParamsType)) {
            sb.append(", ap_type: ");
            sb.append(mApParamsType);
            sb.append(", areaparams: ");
            sb.append(mApParams);
        }
        if (!n.isEmpty(mAreaPackage)) {
            sb.append(", area_package: ");
            sb.append(mAreaPackage);
        }
        // A plain null check here, unlike the list checks, so a filter whose lists are all skipped
        // still prints as "content_package: {}".
        if (mContentPackage != null) {
            sb.append(", content_package: ");
            sb.append(mContentPackage.toString());
        }
        sb.append("}");
        return sb.toString();
    }
}
