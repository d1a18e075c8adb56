package yoda.webview.model;

import java.util.List;

/**
 * JSON-mapped description of a webview target, with field names fixed by the annotations.
 */
public final class WebViewTargetInfo {

    @ed.c_2("webviewId")
    public String webviewId;

    @ed.c_2("targetId")
    public String targetId;

    @ed.c_2("group")
    public List<String> group;
}
