package com.velbeno.gifshow.minigame.tellefen.view;

import java.util.Map;

/**
 * Where a mini-game view sends its statistics events: the action, the event type and its params.
 */
public interface StaticsEvent {
    void send(String action, int type, Map<String, Object> params);
}
