package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import annotation.c_2;

public class GameUserStatusRsp {
    @c_2("result")
    public int result;
    @c_2("interval")
    public int interval;
    @c_2("addiction")
    public GameAddictionInfo addiction;

    /**
     * Only result 1 counts as success. 0, the unset default, reads as failure.
     */
    public boolean isSuccess() {
        return result == 1;
    }
}
