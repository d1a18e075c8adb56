/*
 * Holds an error code, a type and messages, either filled by Gson from the JSON keys code, type,
 * message, displayMsg and searchPath, or built by one of the constructors. getErrorMsg prefers
 * displayMsg when it is non-empty and otherwise falls back to errorMsg. errorMsg defaults to a
 * string resource from the app context, or to an empty string when no context can be resolved. The
 * static checks map the type values 1, 2 and 3 to the framework, resource and unknown missing
 * categories.
 */
package com.kwai.frog.game.combus.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.hardware.GameContextRecovery;

import com.kwai.frog.game.combus.utils.StringUtils;
import com.torrotra.snaplaycoin.R;

public class ErrorParams {

    @SerializedName("code")
    private int code;

    public String getErrorMsg() {
        if (TextUtils.isEmpty(displayMsg)) return errorMsg;
        else return displayMsg;
    }

    /**
     * The initialiser runs on every construction, so each constructor except the four-argument one
     * keeps this default unless something assigns errorMsg later.
     */
    private String errorMsg = GameContextRecovery.resolveAppContext() != null ? GameContextRecovery.resolveAppContext().getString(R.string.c_r) : "";

    @SerializedName("type")
    private int type = -1;

    @SerializedName("message")
    private String fileName;

    @SerializedName("displayMsg")
    private String displayMsg;

    @SerializedName("searchPath")
    private String[] searchPath;

    public String getFileName() {
        return fileName;
    }

    public ErrorParams() {
    }

    public ErrorParams(int code, int type, String msg, String searchPath) {
        this.code = code;
        this.type = type;
        this.errorMsg = msg;
        // The single path string is wrapped as a one-element array after passing through
        // StringUtils.getStringNotNull.
        this.searchPath = new String[]{StringUtils.getStringNotNull(searchPath)};
    }

    public ErrorParams(int code) {
        super();
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isFileMissingCode() {
        return code == 1004;
    }

    public String[] getSearchPath() {
        return searchPath;
    }

    public int getType() {
        return type;
    }

    public static boolean isFrameworkMissingType(int type) {
        return type == 1;
    }

    public static boolean isResourceMissingType(int type) {
        return type == 2;
    }

    public static boolean isUnknownMissingType(int type) {
        return type == 3;
    }
}
