package trace;

/**
 * Settings of the mmap tracer's buffers.
 */
public class TracerConfig {
    /** Records come in already encoded, so the buffers make no encoder. */
    public boolean encode;
    /** Each writing thread encodes with its own encoder. */
    public boolean perThreadEncoder;
}
