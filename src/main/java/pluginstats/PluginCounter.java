package pluginstats;

/**
 * The count of one plugin in {@link PluginRegistry}.
 */
public final class PluginCounter {
    public int count;
}
