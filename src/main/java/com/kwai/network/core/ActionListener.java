package com.kwai.network.core;

/**
 * Hears an ad page's player and its conversion actions (a click that opens the landing page).
 */
public interface ActionListener extends PlayerWrapper {
    void onConversionEvent(ConversionAction action);
}
