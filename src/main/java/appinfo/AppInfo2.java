/*
 * Gson model with a bizId, empty by default, and an integer version.
 */
package appinfo;

public final class AppInfo2 {
    @com.google.gson.annotations.SerializedName("bizId")
    public String bizId = "";
    @com.google.gson.annotations.SerializedName("version")
    public int version;

    public AppInfo2() {
    }
}
