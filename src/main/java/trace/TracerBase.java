package trace;

/**
 * base class for Tracers
 */
public abstract class TracerBase {
    // it could be changed by outside at any time
    public volatile int flags = 63;

    public TracerBase(int flags) {
        // The constructor argument always replaces the default of 63.
        this.flags = flags;
    }

}
