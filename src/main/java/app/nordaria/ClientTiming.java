/*
 * Gson-mapped timestamps for the stages of one bridge call. The fields are boxed Longs, so an
 * unrecorded stage stays null and is omitted by default.
 */
package app.nordaria;

import com.google.gson.annotations.SerializedName;

public final class ClientTiming {
    @SerializedName("receive_bridge_time")
    public Long receiveTime; // webview 收到调用的时间
    @SerializedName("handle_bridge_time")
    public Long handleTime; // bridge开始处理的时间
    @SerializedName("handle_finished_time")
    public Long handleEndTime; // bridge处理结束时间
    @SerializedName("callback_bridge_time")
    public Long callbackTime; // 回调时间
    @SerializedName("callback_finished_time")
    public Long callbackEndTime; // 结束时间
}
