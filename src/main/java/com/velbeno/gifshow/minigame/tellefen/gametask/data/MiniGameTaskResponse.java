package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import annotation.c_2;

/**
 * Unlike the status responses, this has no isSuccess. data may be null.
 */
public class MiniGameTaskResponse {
    @c_2("result")
    public int result;
    @c_2("msg")
    public String msg;
    @c_2("data")
    public MiniGameTaskInfo data;
}
