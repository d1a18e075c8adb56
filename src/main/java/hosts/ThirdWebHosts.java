/*
 * Gson-mapped holder for the host and URL strings of Google and YouTube services, each field bound
 * to the JSON key in its annotation.
 */
package hosts;

import com.google.gson.annotations.SerializedName;

public class ThirdWebHosts {
    @SerializedName("googleAccountHost")
    public String googleAccountHost;
    @SerializedName("googleApisHost")
    public String googleApisHost;
    @SerializedName("googlePlayUrl")
    public String googlePlayUrl;
    @SerializedName("youtubeHost")
    public String youtubeHost;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Fields are printed in a fixed order that differs from declaration order, each in single
        // quotes; a null field shows as the text null.
        builder.append("ThirdWebHosts{youtubeHost='");
        builder.append(this.youtubeHost);
        builder.append('\'');
        builder.append(", googleAccountHost='");
        builder.append(this.googleAccountHost);
        builder.append('\'');
        builder.append(", googleApisHost='");
        builder.append(this.googleApisHost);
        builder.append('\'');
        builder.append(", googlePlayUrl='");
        builder.append(this.googlePlayUrl);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
