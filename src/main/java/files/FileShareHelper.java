package files;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Uris of the app's files for other apps.
 */
public final class FileShareHelper {

    private FileShareHelper() {
    }

    /**
     * A content uri of the app's file provider (from N on, where file uris can't leave the app),
     * with read access granted on the intent; before N the file uri.
     */
    public static Uri uriForFile(Context context, File file, Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
