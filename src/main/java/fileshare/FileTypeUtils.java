package fileshare;

import com.velbeno.utility.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Tells image files apart, by their first bytes or by their name.
 */
public final class FileTypeUtils {

    private FileTypeUtils() {
    }

    /**
     * True when the file starts like a JPEG, PNG, GIF, BMP or WebP image.
     */
    public static boolean isImageFile(File file) {
        byte[] head = new byte[12];
        int read;
        try (InputStream in = new FileInputStream(file)) {
            read = in.read(head);
        } catch (IOException e) {
            return false;
        }
        if (read >= 3 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8 && (head[2] & 0xff) == 0xff) {
            return true;
        }
        if (read >= 4 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return true;
        }
        if (read >= 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8') {
            return true;
        }
        if (read >= 2 && head[0] == 'B' && head[1] == 'M') {
            return true;
        }
        return read >= 12 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P';
    }

    /**
     * True when the path's extension names an image type, e.g. "a/b.png".
     */
    public static boolean isImagePath(String path) {
        return TextUtils.getMimeType(path).startsWith("image/");
    }
}
