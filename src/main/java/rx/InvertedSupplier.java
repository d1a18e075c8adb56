/*
 * Lazy-value factory with two unrelated behaviours selected by kind. FragmentStateTracker builds
 * its selfState lazy with kind 0.
 */
package rx;

import com.velbeno.gifshow.minigame.tellefen.view.TelleFenAuthDialog;

/**
 * kind 0 needs a FragmentStateTracker as target; any other kind needs a TelleFenAuthDialog.
 */
public final class InvertedSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // skip(1) drops the first distinct value, so subscribers see only later changes of
                // the combined state.
                return ((FragmentStateTracker) target).observe(FragmentStateTracker.COMBINED_FLAGS).distinctUntilChanged().skip(1);
            default:
                // Other kinds tell the dialog's listener false, if a listener is set, and return
                // Unit.
                final TelleFenAuthDialog.HandleAuthDialogListener handleAuthDialogListener = ((TelleFenAuthDialog) target).authListener;
                if (handleAuthDialogListener != null) {
                    handleAuthDialogListener.doClick(false);
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    public InvertedSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
