/*
 * Runs a deferred action picked by type and always returns Unit.INSTANCE. Type 0 forwards
 * onAddDesktop to the dialog's listener when one is set. Any other type wraps the File in a
 * LockFileRecreateTask and invokes it at once.
 */
package tellefen.ui;

import com.velbeno.gifshow.minigame.tellefen.view.TelleFenCloseAndMoreView;
import com.velbeno.gifshow.minigame.tellefen.view.TelleFenMoreDialog;
import com.velbeno.gifshow.webview.yoda.LockFileRecreateTask;

import java.io.File;

import functions.LazySupplier;
import kotlin.Unit;

/**
 * Deferred action whose target type depends on type: 0 expects a TelleFenMoreDialog; any other value
 * expects a File.
 */
public final class MoreDialogActionTask implements LazySupplier {
    public final int type;
    public final Object target;

    public MoreDialogActionTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                // A target of the wrong type fails here with ClassCastException.
                final TelleFenMoreDialog dialog = (TelleFenMoreDialog) target;
                final TelleFenCloseAndMoreView.CloseAndMoreOnClickListener onClickListener = dialog.onClickListener;
                if (onClickListener != null) {
                    onClickListener.onAddDesktop();
                }
                return Unit.INSTANCE;
            default:
                // The same applies to this cast: a target that is not a File throws
                // ClassCastException.
                new LockFileRecreateTask((File) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
