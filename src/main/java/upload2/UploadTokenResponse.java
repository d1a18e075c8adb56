/*
 * Holds four upload tokens that Gson fills from the snake_case JSON keys named in each
 * SerializedName annotation, alongside the fields BaseResponse provides.
 */
package upload2;

import com.kwai.video.ksuploaderkit.apicenter.BaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 服务端下发的上传凭证
 */
public class UploadTokenResponse extends BaseResponse {

    @SerializedName("upload_token")
    public String uploadToken;

    @SerializedName("video_token")
    public String videoToken;

    @SerializedName("image_token")
    public String imageToken;

    @SerializedName("cover_token")
    public String coverToken;
}
