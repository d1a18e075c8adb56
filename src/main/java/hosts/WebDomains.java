/*
 * Gson-mapped holder for seven web domain strings, each bound to the JSON key in its
 * @SerializedName annotation, so renaming a Java field does not change the key it reads. toString
 * builds a one-line summary of the values.
 */
package hosts;

import com.google.gson.annotations.SerializedName;

public class WebDomains {
    @SerializedName("commonWebDomain")
    public String commonWebDomain;
    @SerializedName("createWebDomain")
    public String createWebDomain;
    @SerializedName("incentiveWebDomain")
    public String incentiveWebDomain;
    @SerializedName("increaseWebDomain")
    public String increaseWebDomain;
    @SerializedName("liveWebDomain")
    public String liveWebDomain;
    @SerializedName("shareWebDomain")
    public String shareWebDomain;
    @SerializedName("walletWebDomain")
    public String walletWebDomain;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each value is appended between single quotes in a fixed order; StringBuilder writes a
        // null field as the text null, so a missing key shows up instead of failing.
        builder.append("WebDomains{liveWebDomain='");
        builder.append(this.liveWebDomain);
        builder.append('\'');
        builder.append(", createWebDomain='");
        builder.append(this.createWebDomain);
        builder.append('\'');
        builder.append(", walletWebDomain='");
        builder.append(this.walletWebDomain);
        builder.append('\'');
        builder.append(", shareWebDomain='");
        builder.append(this.shareWebDomain);
        builder.append('\'');
        builder.append(", incentiveWebDomain='");
        builder.append(this.incentiveWebDomain);
        builder.append('\'');
        builder.append(", commonWebDomain='");
        builder.append(this.commonWebDomain);
        builder.append('\'');
        builder.append(", socialWebDomain='");
        builder.append(this.increaseWebDomain);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
