package trace;

import java.nio.charset.StandardCharsets;

import logmodel.LogEvent;

/**
 * The tracer's record encoder: a log event becomes one UTF-8 text line, the same line the file sink
 * writes, so a flushed buffer reads as a piece of a log file.
 */
public class RequestHostInfo {
    public byte[] encode(LogEvent record) {
        return (record.toString() + '\n').getBytes(StandardCharsets.UTF_8);
    }
}
