package android.support.v4.media;

import android.content.Context;

import java.io.File;

/**
 * A base class the shrinker gave several unrelated app classes (the offline resource loader, a
 * media callback, a native library loader), with a file check it moved here.
 */
public abstract class a_2 {
    /** Whether file is an existing plain file (a folder is no match). */
    public static boolean isPlainFile(File file) {
        return file != null && file.isFile();
    }

    /** The subclasses' hook on a name, the context and one more string (load a library, log a line). */
    public void b(String name, Context context, String extra) {
    }
}
