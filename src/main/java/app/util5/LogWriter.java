package app.util5;

import java.io.Writer;

/**
 * Writer that gathers characters into a line buffer and empties it at each newline, on flush and
 * on close.
 */
public class LogWriter extends Writer {
    public StringBuilder buffer = new StringBuilder(128);

    public LogWriter(String tag) {
    }

    @Override
    public void write(char[] buf, int off, int len) {
        for (int i = 0; i < len; i++) {
            char c = buf[off + i];
            // The newline itself is never stored; writing "ab\ncd" empties the buffer at the
            // newline and leaves "cd" waiting.
            if (c == '\n') {
                flushBuffer();
            } else {
                buffer.append(c);
            }
        }
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void close() {
        flushBuffer();
    }

    /**
     * Clear the internal buffer
     */
    public final void flushBuffer() {
        if (buffer.length() > 0) {
            buffer.toString();
            buffer.delete(0, buffer.length());
        }
    }
}
