package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * The factory of one owner, over the owner's view-model store.
 */
public class DefaultViewModelFactory extends ViewModelFactory {
    public final LifecycleOwner mOwner;
    public final ViewModelStore mViewModelStore;

    public DefaultViewModelFactory(LifecycleOwner owner, ViewModelStore viewModelStore) {
        mOwner = owner;
        mViewModelStore = viewModelStore;
    }

    /**
     * Prints the owner, its lifecycle state and the keys of the view models it holds.
     */
    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.print(prefix);
        writer.print("owner=");
        writer.print(mOwner);
        writer.print(" state=");
        writer.println(mOwner.getLifecycle().getCurrentState());
        for (String key : mViewModelStore.keys()) {
            writer.print(prefix);
            writer.print("  ");
            writer.println(key);
        }
    }
}
