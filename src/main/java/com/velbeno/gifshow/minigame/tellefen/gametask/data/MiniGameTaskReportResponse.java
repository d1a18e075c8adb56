package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import annotation.c_2;

/**
 * Same result and msg shape as MiniGameTaskResponse, but with no data payload.
 */
public class MiniGameTaskReportResponse {
    @c_2("result")
    public int result;
    @c_2("msg")
    public String msg;
}
