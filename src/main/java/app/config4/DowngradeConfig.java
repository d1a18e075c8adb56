/*
 * Holds the downgrade settings that Gson decodes from the JSON keys cdnList, downgrade and
 * uriConfig. The uriConfig map has string keys and UriConfig values. Getters expose the fields
 * read-only, and equals, hashCode and toString all work over the same three fields.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

import aegon.chrome.base.StringBuilderHelper;
import app.connection.Intrinsics;

import java.util.List;
import java.util.Map;

public final class DowngradeConfig {
    /**
     * When a key is absent from the JSON, Gson leaves the field at its Java default: null for the
     * list and map and false for the flag, so callers of the getters must handle null.
     */
    @SerializedName("cdnList")
    private List<String> cdnList;
    @SerializedName("downgrade")
    private boolean downgrade;
    @SerializedName("uriConfig")
    private Map<String, UriConfig> uriConfig;

    public final List<String> getCdnList() {
        return this.cdnList;
    }

    public final boolean isDowngrade() {
        return this.downgrade;
    }

    public final Map<String, UriConfig> getUriConfig() {
        return this.uriConfig;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DowngradeConfig) {
                DowngradeConfig downgradeConfig = (DowngradeConfig) obj;
                if (Intrinsics.objectsEqual(this.cdnList, downgradeConfig.cdnList) && Intrinsics.objectsEqual(this.uriConfig, downgradeConfig.uriConfig) && this.downgrade == downgradeConfig.downgrade) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<String> list = this.cdnList;
        int i = 0;
        // Fields are folded in the order cdnList, uriConfig, downgrade, with null counting as 0
        // and true as 1; an empty list (hash 1), a null map and true give (1*31+0)*31+1 = 962.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        Map<String, UriConfig> map = this.uriConfig;
        if (map != null) {
            i = map.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        boolean z = this.downgrade;
        if (z) {
            z = true;
        }
        return i2 + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder e = new StringBuilder("DowngradeConfig(cdnList=");
        e.append(this.cdnList);
        e.append(", uriConfig=");
        e.append(this.uriConfig);
        e.append(", downgrade=");
        return StringBuilderHelper.appendAndBuild(e, this.downgrade, ")");
    }
}
