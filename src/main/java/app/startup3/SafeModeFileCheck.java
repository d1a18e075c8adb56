package app.startup3;

import com.google.common.base.Supplier;
import com.velbeno.utility.AppContextHolder;

import java.io.File;

/**
 * The {@link Supplier} implementation to check Safe Mode via checking the File.
 */
public final class SafeModeFileCheck<T> implements Supplier {
	public static final SafeModeFileCheck INSTANCE = new SafeModeFileCheck<>();

    public SafeModeFileCheck() {
        super();
    }

    @Override
    public final Object get() {
        // Through SafeMode.safeModeCheck this runs once, so later creation or deletion of the file
        // is not seen there.
        return !new File(AppContextHolder.appContext.getFilesDir(), "safe_mode_v1_file").exists();
    }
}
