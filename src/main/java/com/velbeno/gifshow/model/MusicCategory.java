/*
 * Holds one music category from JSON: its numeric id, name, type string and the list of channels
 * under it.
 */
package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.entity.Channel;
import java.util.ArrayList;

/**
 * JSON model read and written by MusicCategory$TypeAdapter.
 */
public class MusicCategory {
    @SerializedName("id")
    public long mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("type")
    public String mType;
    @SerializedName("channels")
    public ArrayList<Channel> mChannels;
}
