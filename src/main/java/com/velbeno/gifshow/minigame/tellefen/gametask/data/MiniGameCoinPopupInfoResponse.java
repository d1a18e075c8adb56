package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import annotation.c_2;

/**
 * There is no success check here, so callers read result themselves, and data may be null.
 */
public class MiniGameCoinPopupInfoResponse {
    @c_2("result")
    public int result;
    @c_2("data")
    public MiniGameCoinPopupInfo data;
}
