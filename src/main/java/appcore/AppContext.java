package appcore;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.utility.AppContextHolder;

import java.util.Collection;
import java.util.Map;

/**
 * The app's context as the core modules see it, with the components they share; ready once the
 * application context is set.
 */
public final class AppContext {
    public static final AppContext sHolder = new AppContext();

    public final Components mComponents = new Components();

    private AppContext() {
    }

    public static boolean isInitialized() {
        return AppContextHolder.appContext != null;
    }

    public Components getComponents() {
        return mComponents;
    }

    /** The shared components. */
    public static final class Components {
        public final KeyStorage storage = new KeyStorage();
    }

    /** The app's preference files, by name. */
    public static final class KeyStorage {
        /**
         * Removes keys from the preference files: each entry names a file and the keys (one
         * key or a collection of them) to remove from it.
         */
        public void deleteKeys(Map<String, ?> keysByFile) {
            Context context = AppContextHolder.appContext;
            for (Map.Entry<String, ?> entry : keysByFile.entrySet()) {
                SharedPreferences.Editor editor = context.getSharedPreferences(entry.getKey(), Context.MODE_PRIVATE).edit();
                Object keys = entry.getValue();
                if (keys instanceof Collection) {
                    for (Object key : (Collection<?>) keys) {
                        editor.remove(String.valueOf(key));
                    }
                } else if (keys != null) {
                    editor.remove(String.valueOf(keys));
                }
                editor.commit();
            }
        }
    }
}
