package scroll;

/**
 * Listener of the nested scrolling that a compat scroll view passes on to its inner list.
 */
public interface CmdHandlerHolder {
}
