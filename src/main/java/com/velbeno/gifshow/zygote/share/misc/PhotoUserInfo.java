package com.velbeno.gifshow.zygote.share.misc;

import annotation.SerializedKey;

import java.io.Serializable;

/**
 * Serialized under the keys photoId, userId and userName.
 */
public class PhotoUserInfo implements Serializable {

    @SerializedKey("photoId")
    public String mPhotoId;
    @SerializedKey("userId")
    public String mUserID;
    @SerializedKey("userName")
    public String mUserName;

}
