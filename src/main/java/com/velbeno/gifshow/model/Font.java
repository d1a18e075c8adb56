package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by Font$TypeAdapter.
 */
public class Font {
    @SerializedName("name")
    public String name;
    @SerializedName("uri")
    public String uri;
    @SerializedName("cover")
    public String cover;
    @SerializedName("size")
    public int size;
}
