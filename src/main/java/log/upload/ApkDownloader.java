package log.upload;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

/**
 * File names for downloads, the name of the file being uploaded, and copying text to the
 * clipboard.
 */
public class ApkDownloader {
    /** The file an upload is sending now; "" when none is. */
    public static volatile String uploadingFileName = "";

    /**
     * The last path segment of the url without query or fragment; the url's hash code in hex when
     * it has none.
     */
    public static String toFileName(String url) {
        if (url == null) {
            return "";
        }
        String segment = null;
        try {
            segment = Uri.parse(url).getLastPathSegment();
        } catch (Exception e) {
            // fall back to the hash
        }
        if (segment == null || segment.isEmpty()) {
            return Integer.toHexString(url.hashCode());
        }
        return segment;
    }

    /** Puts text on the clipboard as plain text. */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", text == null ? "" : text));
        }
    }
}
