package com.velbeno.gifshow.api.init;

/**
 * Start-up features that other parts ask about, such as the device's calling country code
 * (e.g. "62"), put before a phone number that has none.
 */
public interface IInitFeaturePlugin {
    String getCountryCode();
}
