package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import annotation.c_2;

/**
 * Payload of MiniGameTaskResponse.data. taskRoundId is held as a 64-bit long.
 */
public class MiniGameTaskInfo {
    @c_2("token")
    public String token;
    @c_2("rewardCount")
    public int rewardCount;
    @c_2("taskRoundId")
    public long taskRoundId;
}
