/*
 * Gson-mapped holder of a page name, empty when the JSON omits it.
 */
package app.hook;

import com.google.gson.annotations.SerializedName;

public final class PageConfig {
    @SerializedName("pageName")
    private String pageName = "";

    public final String getPageName() {
        return this.pageName;
    }
}
