/*
 * Gson-bound speed thresholds: the fields start at 20 and 40 and change only when the JSON
 * supplies them.
 */
package com.velbeno.gifshow.webview;

import com.google.gson.annotations.SerializedName;

public class SpeedRangeConfig {

    @SerializedName("slowMaxValue")
    public int slowMaxValue = 20;

    @SerializedName("fastMinValue")
    public int fastMinValue = 40;
}
