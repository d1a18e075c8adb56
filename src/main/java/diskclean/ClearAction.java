package diskclean;

/**
 * One disk clean-up step, run by the old-cache task once its gap allows.
 */
public interface ClearAction {
    void clean();
}
