/*
 * Copies an asset's stream into memory through an 8 KB buffer and returns all its bytes;
 * try-with-resources closes the stream on every exit, including when open or read throws.
 */
package logutil;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a file of the app's assets whole.
 */
public final class AssetReader {
    private AssetReader() {
    }

    public static byte[] readBytes(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read gives -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
