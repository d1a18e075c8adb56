package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file of the log SDK (sequence ids, pending-log bookkeeping).
 */
public class LogStorage {
    public final SharedPreferences preferences;

    public LogStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static LogStorage obtain(Context context, String name) {
        return new LogStorage(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public Editor edit() {
        return new Editor(preferences.edit());
    }

    /**
     * Changes to the storage, written together by editor.apply().
     */
    public static final class Editor {
        public final SharedPreferences.Editor editor;

        public Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }
    }
}
