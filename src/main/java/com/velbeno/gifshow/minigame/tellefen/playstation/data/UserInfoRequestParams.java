/*
 * Carries a room id and a user id. Note that the constructor takes roomId first and userId second.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.data;

import com.google.gson.annotations.SerializedName;

public class UserInfoRequestParams {

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    @SerializedName("userId")
    private String userId;
    @SerializedName("roomId")
    private String roomId;
    public UserInfoRequestParams(String roomId, String userId) {
        this.roomId = roomId;
        this.userId = userId;
    }
}
