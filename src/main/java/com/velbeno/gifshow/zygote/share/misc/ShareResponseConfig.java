package com.velbeno.gifshow.zygote.share.misc;

public class ShareResponseConfig {

    public String message;
    /**
     * -1 in status and retryCount marks a value that has not been set.
     */
    public int status = -1;
    public com.google.gson.k_2 gson = new com.google.gson.k_2();
    public int retryCount = -1;
    public String url;
    public long expireTime;
    public long endTime;
    public long startTime;
}
