package fn;

/**
 * The owner of a split download manager: the registry whose tasks the manager's installer events
 * are matched to.
 */
public interface CmdHandlerHolder {
}
