/*
 * Chooses the directory a FileManager uses for external data, and also forwards switch-config
 * models to a handler. The constructor argument is cast to whichever type the called method needs,
 * so it must match the role in use or a ClassCastException follows.
 */
package app.storage2;

import android.content.Context;
import android.os.Environment;

import callback.Callbacks;
import com.dalrario.oversea.framework.datastore.file.FileManager;
import com.kwai.network.core.AllianceSwitchHandler;
import com.kwai.network.core.SwitchListener;
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.utility.AppContextHolder;

import java.io.File;
import java.util.Objects;

import supplier.ValueSupplier;

public final class CacheDirSupplier implements ValueSupplier, SwitchListener, Callbacks.Getter {
    public final Object manager;

    @Override
    public void accept(Object data) {
        ((AllianceSwitchHandler) manager).handle((AllianceSwitchModel) data);
    }

    @Override
    public Object get() {
        FileManager fileManager = (FileManager) manager;
        Objects.requireNonNull(fileManager);
        Context context = AppContextHolder.appContext;
        File candidate = new File(Environment.getExternalStorageDirectory(), fileManager.config.getSuffix());
        // The external candidate is kept only when the config is not enabled and the FileManager
        // reports it usable. Otherwise the private "gdata" app directory replaces it.
        if (fileManager.config.isEnabled() || !fileManager.isDirUsable(candidate)) {
            File internalDir = context.getDir("gdata", Context.MODE_PRIVATE);
            // A missing private directory is logged, and the app cache dir is returned instead.
            if (!internalDir.exists()) {
                CrashReporter.logException(new Throwable("Internal storage dir is not available."));
                internalDir = context.getCacheDir();
            }
            candidate = internalDir;
        }
        return candidate;
    }

    public CacheDirSupplier(Object obj) {
        this.manager = obj;
    }
}
