/*
 * Lazy-value factory whose kind selects one of three unrelated results. FragmentStateTracker
 * builds its resumeState lazy with kind 0.
 */
package rx;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.webview.oversea.FragmentHolder;

import com.velbeno.gifshow.minigame.tellefen.view.TelleFenAuthDialog;
import com.velbeno.utility.AppUtils2;

/**
 * kind picks both the behaviour and the type of target: 0 needs a FragmentStateTracker, 1 a
 * TelleFenAuthDialog, any other value a FragmentHolder. A mismatch throws ClassCastException.
 */
public final class DelegatingSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Yields the stream built from bits 1, 3 and 5 (resume, ancestor visibility and
                // ancestor resume), with consecutive repeats dropped.
                return ((FragmentStateTracker) target).observe(FragmentStateTracker.COMBINED_FLAGS).distinctUntilChanged();
            case 1:
                final TelleFenAuthDialog.HandleAuthDialogListener handleAuthDialogListener = ((TelleFenAuthDialog) target).authListener;
                // Tells the dialog's listener true, if a listener is set, and returns Unit either
                // way.
                if (handleAuthDialogListener != null) {
                    handleAuthDialogListener.doClick(true);
                }
                return kotlin.Unit.INSTANCE;
            default:
                final Fragment fragment = ((FragmentHolder) target).fragment;
                final Context context;
                // Returns AppUtils2.resolveSize for the fragment's context. Returns 0 when the
                // fragment or its context is null.
                return fragment != null && (context = fragment.getContext()) != null ? AppUtils2.resolveSize(context) : 0;
        }
    }

    public DelegatingSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
