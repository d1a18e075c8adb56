package appinfo;

/**
 * bizId starts as an empty string, not null; version starts at 0.
 */
public final class AppInfo2 {
    @ed.c_2("bizId")
    public String bizId = "";
    @ed.c_2("version")
    public int version;

    public AppInfo2() {
    }
}
