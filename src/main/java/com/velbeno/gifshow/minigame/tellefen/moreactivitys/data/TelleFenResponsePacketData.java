package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import ed.c_2;

public class TelleFenResponsePacketData {

    @c_2("code")
    public int code;

    @c_2("msg")
    public String msg;

    @c_2("data")
    public String data;

    /**
     * data is left out of the string, only code and msg are shown.
     */
    @Override
    public String toString() {
        return "TelleFenResponsePacketData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
