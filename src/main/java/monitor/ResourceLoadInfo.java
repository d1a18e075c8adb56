package monitor;

/**
 * Marks a helper that takes part in resource load monitoring; it asks for no members.
 */
public interface ResourceLoadInfo {
}
