package signin;

import com.dalrario.oversea.framework.datastore.file.FileManager;

import supplier.ValueSupplier;

/**
 * Supplies the file manager's root folder: the app's external files folder, else its internal one.
 */
public final class SignInCompleteListener implements ValueSupplier {
    public final FileManager manager;

    public SignInCompleteListener(FileManager manager) {
        this.manager = manager;
    }

    @Override
    public Object get() {
        return manager.dirProvider.get();
    }
}
