/*
 * Gson form of a clipboard request: the text sits one level down, under "param" then
 * "pasteString", and a level missing from the JSON stays null.
 */
package bridgeparams;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page's request to put text on the clipboard.
 */
public class PasteboardParams implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("param")
    public Param mParam;

    public Param getMParam() {
        return mParam;
    }

    public static class Param implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("pasteString")
        public String mPasteString;

        public String getMPasteString() {
            return mPasteString;
        }
    }
}
