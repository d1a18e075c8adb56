package trace;

/**
 * Told when a log flush has put the buffered lines into the files.
 */
public interface TraceListener {
    void onFlush();
}
