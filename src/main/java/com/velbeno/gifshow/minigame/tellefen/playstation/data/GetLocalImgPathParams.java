/*
 * Pairs an image URL with a file path. Only the URL has a getter, while both fields serialize
 * under their annotated keys.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.data;

import com.google.gson.annotations.SerializedName;

public class GetLocalImgPathParams {

    public String getImgUrl() {
        return imgUrl;
    }

    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("filePath")
    private String filePath;
    public GetLocalImgPathParams(String imgUrl, String filePath) {
        this.imgUrl = imgUrl;
        this.filePath = filePath;
    }
}
