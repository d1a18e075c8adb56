package app.util7;

import android.media.MediaScannerConnection;

import app.device.DeviceInfo2;
import com.velbeno.utility.TextUtils;

import java.io.File;

/**
 * Utility methods for media file operations including existence checks
 * and MediaStore scanning.
 */
public abstract class MediaFileUtils {

    /**
     * Checks whether a file exists at the given path.
     *
     * @param path the file path, may be null
     * @return true if the file exists, false otherwise
     */
    public static boolean fileExists(String path) {
        if (TextUtils.isEmpty(path) || path.trim().length() <= 0) {
            return false;
        }
        File file = new File(path.trim());
        return file.exists();
    }

    /**
     * Triggers a MediaStore scan for the given file.
     *
     * @param file the file to scan
     */
    public static void scanMediaFile(File file) {
        file.getAbsolutePath();
        MediaScannerConnection.scanFile(DeviceInfo2.getApplication(),
            new String[]{file.getAbsolutePath()}, null, null);
    }

}
