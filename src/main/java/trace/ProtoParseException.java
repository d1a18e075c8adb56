package trace;

import java.nio.charset.StandardCharsets;

import logmodel.LogEvent;

/**
 * The per-thread record encoder: like its base, but it builds each line in one builder that its
 * thread reuses.
 */
public class ProtoParseException extends RequestHostInfo {
    private final StringBuilder mLine = new StringBuilder(256);

    @Override
    public byte[] encode(LogEvent record) {
        mLine.setLength(0);
        mLine.append(record).append('\n');
        return mLine.toString().getBytes(StandardCharsets.UTF_8);
    }
}
