package action;

/**
 * A callback handed to an action; the crash report's hook names no member of its own here.
 */
public interface ActionCallback {
}
