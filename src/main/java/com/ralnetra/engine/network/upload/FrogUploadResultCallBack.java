package com.ralnetra.engine.network.upload;

/**
 * Hears how an upload ended: the response code with its body, or the failure's message.
 */
public interface FrogUploadResultCallBack {
    void onResult(int code, String body);

    void onFail(String message);
}
