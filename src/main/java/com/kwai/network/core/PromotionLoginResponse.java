package com.kwai.network.core;

/**
 * Marks the holder of the SDK's init settings (AdConfigHolder).
 */
public interface PromotionLoginResponse {
}
