/*
 * Callable that loads the Java properties file at path and returns the value for key. The result
 * is null if the key is absent, "" if reading fails with an Exception, and any other Throwable is
 * rethrown after the reader is closed.
 */
package channel;

import com.velbeno.gifshow.init.tasks.PreInstallInitTask;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.Callable;

public final class PropertyReader<V> implements Callable {
    public final String path;
    public final String key;

    public PropertyReader(String path, String key) {
        this.path = path;
        this.key = key;
    }

    @Override
    public Object call() {
        PreInstallInitTask preInstallInitTask = PreInstallInitTask.INSTANCE;
        String path = this.path;
        String key = this.key;
        // A null PreInstallInitTask.INSTANCE throws here, outside the try, so the caller sees the
        // exception instead of "".
        Objects.requireNonNull(preInstallInitTask);
        FileReader fileReader = null;
        try {
            File file = new File(path);
            Properties properties = new Properties();
            fileReader = new FileReader(file);
            properties.load(fileReader);
            String property = properties.getProperty(key);
            // The reader is closed before returning, and close failures are ignored so a value
            // already read is still returned.
            try {
                fileReader.close();
            } catch (IOException unused) {
            }
            return property;
        } catch (Exception e) {
            e.printStackTrace();
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException unused) {
                }
            }
            return "";
        } catch (Throwable throwable) {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException unused) {
                }
            }
            throw throwable;
        }
    }
}
