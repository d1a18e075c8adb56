package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import annotation.c_2;

/**
 * Plain data holder. Fields keep Java defaults (0 or null) until they are assigned.
 */
public class GameAddictionInfo {
    @c_2("type")
    public int type;
    @c_2("message")
    public String message;
    @c_2("game_left_time")
    public int gameLeftTime;
}
