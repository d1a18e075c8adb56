/*
 * Widget kinds, each with the string key that getType returns.
 */
package app.widget;

public enum WidgetType {
    FOLLOWING_WIDGET("following_widget"),
    CLEAN_TOOL_WIDGET("clean_tool_widget"),
    HOT_SEARCH_WIDGET("hot_search_widget");

    private final String type;
    public final String getType() {
        return this.type;
    }

    WidgetType(String type) {
        this.type = type;
    }

}
