/*
 * Gson-mapped holder of a webview id, a target id and a list of group names, filled from the
 * matching JSON keys.
 */
package yoda.webview.model;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WebViewTargetInfo {

    @SerializedName("webviewId")
    public String webviewId;

    @SerializedName("targetId")
    public String targetId;

    @SerializedName("group")
    public List<String> group;
}
