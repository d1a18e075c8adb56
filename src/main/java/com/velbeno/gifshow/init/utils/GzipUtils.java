package com.velbeno.gifshow.init.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Gzip of a byte payload (log batches, safe-mode reports); split out of NetworkUtils2.
 */
public class GzipUtils {

    /**
     * Returns null for null input or on IOException, which is only printed. Empty input still
     * yields a gzip header and trailer.
     */
    public static byte[] gzipCompress(byte[] bytes) {
        byte[] compressed = null;
        if (bytes != null) {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bytes.length);
                try {
                    GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                    try {
                        gZIPOutputStream.write(bytes);
                        gZIPOutputStream.flush();
                        // Closing finishes the deflater and writes the trailer, so toByteArray
                        // must come after it or the output is truncated. The later repeated closes
                        // are harmless.
                        gZIPOutputStream.close();
                        byteArrayOutputStream.flush();
                        byteArrayOutputStream.close();
                        compressed = byteArrayOutputStream.toByteArray();
                    } catch (Throwable error) {
                        try {
                            gZIPOutputStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    gZIPOutputStream.close();
                    byteArrayOutputStream.close();
                } catch (Throwable outerError) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (Throwable outerCloseError) {
                        outerError.addSuppressed(outerCloseError);
                    }
                    throw outerError;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return compressed;
    }
}
