package com.kwai.library.widget.popup.common;

import android.content.Context;

/**
 * Set once the popup manager is initialised; toasts wait for it before they show.
 */
public final class PopupEnvironment {

    public static PopupEnvironment instance;

    public static Context getContext() {
        return PopupManager.getContext();
    }
}
