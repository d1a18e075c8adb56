/*
 * Holds one per-URI downgrade rule that Gson decodes from the keys maxPage and redirectUrl. It
 * serves as the value type of the DowngradeConfig.getUriConfig() map. equals and hashCode cover
 * both fields.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

import key.KeyPrefixer;
import app.connection.Intrinsics;

public final class UriConfig {
    @SerializedName("maxPage")
    private int maxPage;
    @SerializedName("redirectUrl")
    private String redirectUrl;

    public final int getMaxPage() {
        return this.maxPage;
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UriConfig) {
                UriConfig uriConfig = (UriConfig) obj;
                if (!Intrinsics.objectsEqual(this.redirectUrl, uriConfig.redirectUrl) || this.maxPage != uriConfig.maxPage) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.redirectUrl;
        int i = 0;
        if (str != null) {
            i = str.hashCode();
        }
        // A null redirectUrl counts as 0; redirectUrl "a" (hash 97) with maxPage 2 gives 97*31+2 =
        // 3009.
        return (i * 31) + this.maxPage;
    }

    @Override
    public String toString() {
        StringBuilder e = new StringBuilder("UriConfig(redirectUrl=");
        e.append(this.redirectUrl);
        e.append(", maxPage=");
        return KeyPrefixer.appendInt(e, this.maxPage, ")");
    }
}
