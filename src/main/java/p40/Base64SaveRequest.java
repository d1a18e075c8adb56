package p40;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page's request to save an image it holds as base64 text (a data url or plain base64).
 */
public class Base64SaveRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("param")
    public Param mParam;

    /** The image's base64 text. */
    public static class Param implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("data")
        public String mData;
    }
}
