/*
 * Shared video error constants built from a numeric code and a message; an instance keeps only the
 * code, so callers can read code but not the message.
 */
package com.kwai.network.core;

public class VideoErrorCode {
    public static VideoErrorCode PREPARE_ERROR = new VideoErrorCode(10101, "视频prepared失败");
    public static VideoErrorCode PLAY_ERROR = new VideoErrorCode(10102, "视频播放失败");
    public static VideoErrorCode MANIFEST_ERROR;

    public final int code;

    static {
        new VideoErrorCode(10103, "path is null or empty string");
        MANIFEST_ERROR = new VideoErrorCode(10104, "manifest解析失败");
    }

    public VideoErrorCode(int code, String msg) {
        this.code = code;
    }
}
