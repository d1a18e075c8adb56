package app.hybrid;

/**
 * A byte range asked for by a request's Range header: first and last byte (inclusive), the file's
 * total size and the range's length.
 */
public final class ByteRange {
    public final long start;
    public final long end;
    public final long total;
    public final long length;

    public ByteRange(long start, long end, long total, long length) {
        this.start = start;
        this.end = end;
        this.total = total;
        this.length = length;
    }
}
