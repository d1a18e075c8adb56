package hprof;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names a new hprof file in a folder after the time of the dump; the folder is made when missing.
 */
public final class HprofFileFactory {

    private HprofFileFactory() {
    }

    public static File create(Date date, String dir) {
        File folder = new File(dir);
        folder.mkdirs();
        return new File(folder, new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SSS", Locale.US).format(date) + ".hprof");
    }
}
