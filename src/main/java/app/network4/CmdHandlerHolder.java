package app.network4;

/**
 * What a log sink is attached to: the holder of the request logger's handlers.
 */
public class CmdHandlerHolder {
}
