package diskclean;

/**
 * One cache clean-up run by the low-storage clear task; clean answers the bytes it freed.
 */
public interface ClearTask {
    long clean();
}
