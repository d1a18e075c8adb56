package app.hook;

import json.JsonKey;

public final class PageConfig {
    /**
     * Defaults to an empty string when the JSON lacks pageName.
     */
    @JsonKey("pageName")
    private String pageName = "";

    public final String getPageName() {
        return this.pageName;
    }
}
