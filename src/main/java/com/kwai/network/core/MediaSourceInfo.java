package com.kwai.network.core;

/**
 * What a player plays: a plain url, or a manifest whose first url is played.
 */
public final class MediaSourceInfo {
    public final SourceType type;
    public final String url;
    /** The manifest text of a MANIFEST source. */
    public final String content;

    public enum SourceType {
        URL,
        MANIFEST
    }

    public static final class Builder {
        public String url;
        public String manifest;
        public SourceType type;
    }

    public MediaSourceInfo(Builder builder) {
        this.type = builder.type;
        this.url = builder.url;
        this.content = builder.manifest;
    }
}
