package app.image.body;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Holds a whole response body in memory so it can be read after the original is closed.
 */
public class BufferedResponseBody extends ResponseBody {

    public BufferedSource source;
    public long contentLength;
    public MediaType contentType;

    /**
     * The delegate is always closed. If the read fails, its error is thrown to the caller.
     */
    public BufferedResponseBody(ResponseBody delegate) throws IOException {
        this.contentType = delegate.contentType();
        try {
            Buffer buffer = new Buffer();
            buffer.readFrom(delegate.byteStream());
            this.source = buffer;
            this.contentLength = buffer.size();
        } catch (Exception e) {
            // a body that can't be read fails the caller rather than reading as empty
            throw e;
        } finally {
            try {
                delegate.close();
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public long contentLength() {
        return this.contentLength;
    }

    @Override
    public BufferedSource source() {
        return this.source;
    }
}
