package com.kwai.yoda.model;

import java.io.Serializable;

/**
 * The part of a page's launch settings that the container itself reads: the url to open.
 */
public class LaunchModelInternal implements Serializable {
    /** The bar colour that "default" stands for: white. */
    public static final String DEFAULT_BG_COLOR = "#FFFFFF";

    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
