package com.ralnetra.engine.download;

import dialog.ButtonClickListener;

/**
 * Helpers the shrinker gathered here. DEFAULT_CALLBACK is the button handler that does nothing
 * more than the dialog's own dismiss, for a choice that only closes a dialog.
 */
public final class GameConfigManager {
    public static final ButtonClickListener DEFAULT_CALLBACK = (popup, button) -> {
    };

    private GameConfigManager() {
    }
}
