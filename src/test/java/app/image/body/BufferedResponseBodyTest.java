package app.image.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

import org.junit.Test;

/** A body held in memory: its read error reaches the caller when the connection drops mid-body. */
public class BufferedResponseBodyTest {

  /** A body whose connection drops after the given bytes. */
  private static ResponseBody dropping(byte[] sent) {
    InputStream stream = new InputStream() {
      private final InputStream mSent = new ByteArrayInputStream(sent);

      @Override
      public int read() throws IOException {
        int b = mSent.read();
        if (b < 0) {
          throw new IOException("unexpected end of stream");
        }
        return b;
      }
    };
    return new ResponseBody() {
      @Override public MediaType contentType() { return MediaType.get("application/json"); }
      @Override public long contentLength() { return sent.length + 10; }
      @Override public BufferedSource source() { return Okio.buffer(Okio.source(stream)); }
    };
  }

  @Test
  public void aBodyCutOffMidwayFailsItsReaderInsteadOfReadingAsNone() {
    IOException error = assertThrows(IOException.class,
        () -> new BufferedResponseBody(dropping("{\"a\":".getBytes())));
    assertEquals("unexpected end of stream", error.getMessage());
  }
}
