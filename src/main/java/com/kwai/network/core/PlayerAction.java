package com.kwai.network.core;

import java.util.Map;

/**
 * An action sent to an ad page: its params name what happened ("firstFrameStarted",
 * "finishActivity").
 */
public class PlayerAction {
    public Map<String, String> params;

    public PlayerAction(Map<String, String> params) {
        this.params = params;
    }
}
