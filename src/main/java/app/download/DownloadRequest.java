package app.download;

import java.io.Serializable;
import java.util.Map;

import app.connection.Intrinsics;

/**
 * Download request built with chained setters.
 */
public class DownloadRequest {

    public String tag;
    /**
     * Non-null defaults are an empty url, dir and filename, and cacheMode "default"; tag and
     * headers start null.
     */
    public String url = "";
    public String dir = "";
    public String filename = "";
    public String cacheMode = "default";
    public Map<String, Serializable> headers;
    public boolean allowResume;

    public final DownloadRequest setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public final DownloadRequest setUrl(String url) {
        // Null is rejected here and in setDestination, while setTag and setCacheMode accept null.
        Intrinsics.throwIllegalArgumentIfNull(url, "url");
        this.url = url;
        return this;
    }

    public final DownloadRequest setCacheMode(String cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public final DownloadRequest setDestination(String dir, String filename) {

        Intrinsics.throwIllegalArgumentIfNull(dir, "dir");

        Intrinsics.throwIllegalArgumentIfNull(filename, "filename");

        this.dir = dir;

        this.filename = filename;

        return this;
    }
}
