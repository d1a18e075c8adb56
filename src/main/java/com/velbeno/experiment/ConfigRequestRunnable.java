package com.velbeno.experiment;

/**
 * Asks the server for the A/B config again once the launch has finished (the start's request was
 * answered from the same day's config).
 */
public final class ConfigRequestRunnable implements Runnable {
    public static final ConfigRequestRunnable INSTANCE = new ConfigRequestRunnable();

    private ConfigRequestRunnable() {
    }

    @Override
    public void run() {
        ABTestManager.Holder.INSTANCE.requestConfig(Boolean.FALSE);
    }
}
