/*
 * Mutable holder for share response fields; status and retryCount start at -1, and gson starts as
 * an empty JsonObject.
 */
package com.velbeno.gifshow.zygote.share.misc;

public class ShareResponseConfig {

    public String message;
    public int status = -1;
    public com.google.gson.JsonObject gson = new com.google.gson.JsonObject();
    public int retryCount = -1;
    public String url;
    public long expireTime;
    public long endTime;
    public long startTime;
}
