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
    /** A silent download shows no notification. */
    public boolean isSilent;
    /** Whether the download may fetch the file in several parts at once. */
    public boolean isMultiThread = true;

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

    /** The cache mode under the name the media downloads use ("enqueue" ...). */
    public final void setAction(String action) {
        this.cacheMode = action;
    }

    public final String getAction() {
        return cacheMode;
    }

    /** The file the download writes: dir/filename. */
    public final String getFilePath() {
        return new java.io.File(dir, filename).getPath();
    }

    public final String getFileName() {
        return filename;
    }

    public final DownloadRequest setDestination(String dir, String filename) {

        Intrinsics.throwIllegalArgumentIfNull(dir, "dir");

        Intrinsics.throwIllegalArgumentIfNull(filename, "filename");

        this.dir = dir;

        this.filename = filename;

        return this;
    }
}
