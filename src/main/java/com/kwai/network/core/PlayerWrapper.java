package com.kwai.network.core;

import ad.sdk.PlayerEventCallbacks;

import org.json.JSONObject;

/**
 * Hears an ad's player: progress, errors, preparation, completion, info, buffering, events and
 * retries. A listener overrides what it handles; the rest go to PlayerEventCallbacks.
 */
public interface PlayerWrapper {
    default void onProgress(int percentage) {
        PlayerEventCallbacks.onProgress(this, percentage);
    }

    default void onError(PlayerError error) {
        PlayerEventCallbacks.onError(this, error);
    }

    default void onPrepared(TemplateParams params) {
        PlayerEventCallbacks.onPrepared(this, params);
    }

    default void onCompletion(CompletionInfo info) {
        PlayerEventCallbacks.onCompletion(this, info);
    }

    default void onInfo(PlayerInfo playerInfo) {
        PlayerEventCallbacks.onInfo(this, playerInfo);
    }

    default void onBuffering(StringMapMessage message) {
        PlayerEventCallbacks.onBuffering(this, message);
    }

    default void onEvent(String eventKey, JSONObject data) {
        PlayerEventCallbacks.onEvent(this, eventKey, data);
    }

    default void onRetry(int errorCode) {
        PlayerEventCallbacks.onRetry(this, errorCode);
    }
}
