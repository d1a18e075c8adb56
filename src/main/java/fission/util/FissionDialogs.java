/*
 * Dialog hooks for fission listeners. canShowDialog allows a dialog whatever the listener or
 * activity, and the shown and dismissed callbacks take no action.
 */
package fission.util;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.api.fission.IFissionDialogListener;

public final class FissionDialogs {
    
    public static boolean canShowDialog(IFissionDialogListener iFissionDialogListener, FragmentActivity fragmentActivity) {
        return true;
    }

    public static void onDialogShown(IFissionDialogListener iFissionDialogListener, Object obj) {
    }
    public static void onDialogDismissed(IFissionDialogListener iFissionDialogListener, Object obj) {
    }
}
