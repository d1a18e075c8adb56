package logcompress;

/**
 * How log batches are compressed before upload.
 */
public enum CompressionConfig {
    DEFAULT
}
