/*
 * Tabs for content listings, each carrying the lowercase key that getTab returns.
 */
package app.material;

public enum ContentTab {
    ALL("all"),
    VIDEO("video"),
    PHOTO("photo");

    private final String tab;
    public final String getTab() {
        return this.tab;
    }

    private ContentTab(String tab) {
        this.tab = tab;
    }

}
