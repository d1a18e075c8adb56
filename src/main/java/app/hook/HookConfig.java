/*
 * Network hook settings read by Gson (API string, hook type) plus transient runtime state that
 * Gson neither reads nor writes.
 */
package app.hook;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import checks.NullChecks;

public final class HookConfig {
    @SerializedName("api")
    private String api = "";
    @SerializedName("hook_type")
    private int hookType;
    /**
     * Volatile so a flag set on one thread is visible to readers on other threads.
     */
    public transient volatile boolean loaded;
    public transient List<String> pages = new ArrayList();

    public final String getApi() {
        return this.api;
    }

    public final void setPages(List<String> list) {
        NullChecks.checkParameterNotNull(list, "<set-?>");
        this.pages = list;
    }
}
