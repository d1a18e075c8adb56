/*
 * Gson-mapped holder for two backup web host strings, each bound to the JSON key in its
 * annotation; toString prints both values in single quotes.
 */
package hosts;

import com.google.gson.annotations.SerializedName;

public class BackupWebHosts {
    @SerializedName("deleteAccountHost")
    public String deleteAccountHost;
    @SerializedName("liveStaticHost")
    public String liveStaticHost;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BackupWebHosts{deleteAccountHost='");
        builder.append(this.deleteAccountHost);
        builder.append('\'');
        builder.append(", liveStaticHost='");
        builder.append(this.liveStaticHost);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
