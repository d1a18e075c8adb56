package logutil;

/**
 * Names of numeric actions and pages where a log needs a name; the number stands in the name.
 */
public final class ActionNames {
    private ActionNames() {
    }

    public static String actionName(int action) {
        return "ACTION_" + action;
    }

    public static String pageName(int page) {
        return page == 0 ? "" : "PAGE_" + page;
    }
}
