/*
 * Maps a JSON object to a gap length in hours and its name.
 */
package com.velbeno.gifshow.init.utils;

import annotation.JsonField;

public class HourGapConfig {

    @JsonField("gapHour")
    public int gapHour;

    @JsonField("name")
    public String name;
}
