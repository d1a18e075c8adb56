/*
 * Exception carrying an integer error code and optional ErrorData alongside its message.
 * isKwaiLinkErrorCode groups the codes -1, -2 and -3, so -2 gives true and 0 gives false.
 */
package com.velbeno.gifshow.minigame.network.kwailink;

import com.kwai.frog.game.combus.data.ErrorData;

public class KwaiLinkPackProcessException extends Exception {
    private int errorCode;
    private ErrorData errorData;

    public KwaiLinkPackProcessException(int errorCode, String msg, ErrorData errorData) {
        super(msg);
        this.errorCode = errorCode;
        this.errorData = errorData;
    }

    public static boolean isKwaiLinkErrorCode(int i) {
        return i == -1 || i == -2 || i == -3;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public ErrorData getErrorData() {
        return this.errorData;
    }
}
