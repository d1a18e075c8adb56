package app.imagesave;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

/**
 * A resolver to convert content Uri like 'content://' or 'file://' to a path.
 *
 */
public class UriPathResolver {
    /**
     * Maps a Uri to a file path. Returns null for unknown authorities and schemes, and for
     * external-storage documents not on the "primary" volume.
     */
    public static String getFilePath(Context context, Uri uri) {
        // 1. Handle documents with a Document Uri
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Document ids look like "type:rest", e.g. "primary:DCIM/a.jpg" gives type
                // "primary" and the path "<external root>/DCIM/a.jpg".
                String[] split = docId.split(":", -1);
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return android.os.Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                // DownloadsProvider
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(uri);
                // A digits-only id is treated as a row id in the public downloads table. Any other
                // id is handled only if it starts with "raw".
                if (TextUtils.isDigitsOnly(id)) {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    return getDataColumn(context, contentUri, null, null);
                } else {
                    if (!TextUtils.isEmpty(id) && id.startsWith("raw")) {
                        // Parsing "raw:/storage/x" as a Uri gives scheme "raw" and path
                        // "/storage/x", so getPath returns the path part.
                        return Uri.parse(id).getPath();
                    }
                }
                // MediaProvider
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];
                Uri contentUri;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                // The _ID column name is the same in the image, video and audio tables, so this
                // constant works for all three.
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = new String[]{ split[1] };
                // The part after the colon selects one row, e.g. "image:42" queries the images
                // table with _id = 42.
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else {
            // 2. Handle URI types that support resolution, e.g. content:// or file://
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                return getDataColumn(context, uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }

        // 3. Not support
        return null;
    }

    /**
     * Get the value of the data column for this Uri.
     *
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the _data column, or {@code null} if cannot retrieve.
     */
    public static String getDataColumn(
            Context context,
            Uri uri,
            String selection,
            String[] selectionArgs) {
        // Reads the _data column. Only the first row counts. A null or empty cursor gives null,
        // and a missing column throws from getColumnIndexOrThrow.
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } finally {
            // Closing in finally releases the cursor even when reading the column throws.
            if (cursor != null) cursor.close();
        }

        return null;
    }
}
