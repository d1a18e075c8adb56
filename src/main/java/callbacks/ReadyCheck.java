package callbacks;

/**
 * Says whether the side that holds it is ready for the caller to go on.
 */
public interface ReadyCheck {
    boolean isReady();
}
