package diskclean;

/**
 * A cache that the low-storage clean-up can clear: estimateSize clears it and answers the bytes
 * freed (a negative value is an error code), name tells it apart in the clean-up report.
 */
public interface CleanableItem {
    long estimateSize(long size);

    String name();
}
