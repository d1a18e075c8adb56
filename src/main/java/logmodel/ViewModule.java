package logmodel;

/**
 * Log details bound to a view by LogManager2.bindElement: the module the view shows, its place in
 * a list and the list load it came with.
 */
public final class ViewModule {
    public final int type;
    public final int action;
    public final String value;
    public final String name;
    public final String params;
    public final String extra;
    public final int index;

    public ViewModule(int type, int action, String value, String name, String params, String extra, int index) {
        this.type = type;
        this.action = action;
        this.value = value;
        this.name = name;
        this.params = params;
        this.extra = extra;
        this.index = index;
    }
}
