package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import annotation.c_2;

public class MiniGameCertificateVerifyRsp {
    @c_2("result")
    public int result;
    @c_2("error_msg")
    public String errorMsg;

    /**
     * Only result 1 is success. errorMsg is not consulted by this check.
     */
    public boolean isSuccess() {
        return result == 1;
    }
}
