package com.kwai.network.core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads the SDK's bundled files.
 */
public final class StreamUtil {
    private StreamUtil() {
    }

    /**
     * The asset's text in UTF-8; a missing or unreadable asset gives "".
     */
    public static String readAssetFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            AdLogger.logException(e);
            return "";
        }
    }
}
