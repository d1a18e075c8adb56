package com.velbeno.gifshow.api.fission;

/**
 * Hears the fission dialogs being shown and dismissed.
 */
public interface IFissionDialogListener {
}
