package listener;

/**
 * A listener told of state changes; the shared helpers hold one without calling it.
 */
public interface StateListener {
}
