package yoda.loading;

import android.graphics.drawable.Drawable;
import java.io.File;

/**
 * Turns a cached loading resource file of one format into a drawable.
 */
public interface LoadingImageProvider {
    Drawable decode(File file) throws Exception;
}
