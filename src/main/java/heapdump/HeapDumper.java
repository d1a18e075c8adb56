package heapdump;

/**
 * Writes the heap of this process to an hprof file.
 */
public interface HeapDumper {

    void dump(String path);
}
