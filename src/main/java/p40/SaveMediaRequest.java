package p40;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page's request to download an image or video: its url, whether to show the progress dialog,
 * and whether it is only a preload (the answer does not wait for the file).
 */
public class SaveMediaRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("param")
    public Param mParam;

    public static class Param implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("url")
        public String mUrl;
        @SerializedName("disableProgressUI")
        public boolean mDisableProgressUI;
        @SerializedName("preload")
        public boolean mPreload;
    }
}
