// Stand-in for the maker's APM file uploader (com.kwai.performance.uploader, not served here): the form parts' media types and file names.
package app.uploader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;

/**
 * Media types of an upload's form fields and file, and the file name as the form carries it.
 */
public final class UploadHelpers {
    public static final MediaType TEXT_MEDIA_TYPE = MediaType.parse("text/plain; charset=utf-8");

    private UploadHelpers() {
    }

    /** The file's media type from its extension ("zip": application/zip); none: octet-stream. */
    public static MediaType mediaType(String fileExtend) {
        return MediaType.parse("application/" + (fileExtend.isEmpty() ? "octet-stream" : fileExtend));
    }

    /** The name URL-encoded, so any name fits a form-data header. */
    public static String encodeName(String name) {
        try {
            return URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return name;
        }
    }
}
