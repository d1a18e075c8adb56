/*
 * Abstract factory whose create method builds the default implementation from an owner that is
 * both a lifecycle owner and a view-model-store owner, passing in that owner's store.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class ViewModelFactory {
    public static <T extends LifecycleOwner & ViewModelStoreOwner> ViewModelFactory create(T owner) {
        return new DefaultViewModelFactory(owner, owner.getViewModelStore());
    }

    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    public interface Callback2<D> {
    }
}
