package com.velbeno.gifshow.stag;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

/**
 * The photo a comment carries, as the server sends it: the same picture on several CDNs.
 */
public class CommentsPhoto {
    @SerializedName("urls")
    public CDNUrl[] mUrls;
}
