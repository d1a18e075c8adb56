/*
 * Serializable record of a photo id, user id and user name, which Gson maps from photoId, userId
 * and userName keys.
 */
package com.velbeno.gifshow.zygote.share.misc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhotoUserInfo implements Serializable {

    @SerializedName("photoId")
    public String mPhotoId;
    @SerializedName("userId")
    public String mUserID;
    @SerializedName("userName")
    public String mUserName;

}
