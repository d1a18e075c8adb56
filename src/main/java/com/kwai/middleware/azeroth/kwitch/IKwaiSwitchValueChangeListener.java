package com.kwai.middleware.azeroth.kwitch;

/**
 * Told the new value of a switch key each time the switch config changes it.
 */
public interface IKwaiSwitchValueChangeListener<T> {
    void onChanged(String key, T value);
}
