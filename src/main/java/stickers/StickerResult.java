/*
 * Gson-mapped response wrapper that reads a result code, an error message and the returned sticker
 * from the result, error_msg and sticker keys.
 */
package stickers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StickerResult implements Serializable {
    private static final long serialVersionUID = 7132399788209939511L;
    @SerializedName("result")
    public int mResult;

    @SerializedName("error_msg")
    public String mErrorMsg;

    @SerializedName("sticker")
    public StickerItem mImageItem;

}
