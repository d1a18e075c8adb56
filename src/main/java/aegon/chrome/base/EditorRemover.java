package aegon.chrome.base;

import android.content.SharedPreferences;

/**
 * Removes several preference keys on one editor; the edit is applied by the caller.
 */
public final class EditorRemover {
    private EditorRemover() {
    }

    public static SharedPreferences.Editor remove(SharedPreferences.Editor editor, String... keys) {
        for (String key : keys) {
            editor.remove(key);
        }
        return editor;
    }
}
