package fileshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content uris for files handed to other apps, through the app's file provider
 * ("<package>.fileprovider"), and the read grant that lets the receiving app open them.
 */
public final class ShareUriUtils {

    private ShareUriUtils() {
    }

    /**
     * The provider uri of file; with an intent, the intent also gets the read grant.
     */
    public static Uri getShareUri(Context context, File file, Intent intent) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        if (intent != null) {
            grantReadPermission(intent);
        }
        return uri;
    }

    public static void grantReadPermission(Intent intent) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
