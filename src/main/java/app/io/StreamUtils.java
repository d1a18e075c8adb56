package app.io;

import java.io.IOException;
import java.io.InputStream;

import fenvelio.EngineTypeChecker;

public class StreamUtils {
  public static long skipFully(InputStream in, long toSkip) throws IOException {
    EngineTypeChecker.checkArgument(toSkip >= 0);

    long remain = toSkip;
    while (remain > 0) {
      long n = in.skip(remain);
      // skip may return 0 before the end; reading one byte tells a stall from end of stream.
      if (n <= 0) {
        if (in.read() == -1) {
          break;
        } else {
          n = 1;
        }
      }
      remain -= n;
    }
    // This is less than toSkip only at end of stream, e.g. 4 when 10 were requested and only 4
    // remained.
    return toSkip - remain;
  }
}
