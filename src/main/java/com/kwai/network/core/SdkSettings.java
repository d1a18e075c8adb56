package com.kwai.network.core;

/**
 * The SDK's settings as GameConfigManager keeps them; none are read yet.
 */
public class SdkSettings {
}
