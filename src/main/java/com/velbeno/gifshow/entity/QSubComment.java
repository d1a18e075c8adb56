package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of replies under a comment: the cursor of the next page and the replies themselves.
 */
public class QSubComment implements Serializable {
    @SerializedName("pcursor")
    public String mCursor;
    @SerializedName("subComments")
    public List<QComment> mComments;
}
