package model;

/**
 * A loading animation resource of the web container: its file's md5 (its key), url, animation
 * type and download state ("NONE", "DOWNLOADING" ...).
 */
public class LoadingRes {
    public final String md5;
    public String resUrl;
    public String resType;
    public String status = "NONE";

    public LoadingRes(String md5) {
        this.md5 = md5;
    }
}
