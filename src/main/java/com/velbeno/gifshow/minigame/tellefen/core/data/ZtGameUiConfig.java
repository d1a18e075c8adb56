/*
 * Gson model of three UI strings: the game center schema, and the label and schema of the error
 * page button.
 */
package com.velbeno.gifshow.minigame.tellefen.core.data;

import com.google.gson.annotations.SerializedName;

public class ZtGameUiConfig {

    @SerializedName("gameCenterSchema")
    public String gameCenterSchema;

    @SerializedName("errorPageBtnName")
    public String errorPageBtnName;

    @SerializedName("errorPageBtnSchema")
    public String errorPageBtnSchema;
}
