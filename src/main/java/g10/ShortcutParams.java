package g10;

/**
 * The page's saveShortcut parameters: the game's id, address, name, icon and where it came from.
 */
public class ShortcutParams {
    private String id;
    private String schema;
    private String name;
    private String iconUrl;
    private String source;

    public String getId() {
        return id;
    }

    public String getSchema() {
        return schema;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSource() {
        return source;
    }
}
