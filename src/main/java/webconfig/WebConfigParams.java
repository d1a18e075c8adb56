package webconfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page's read or write of one stored web setting: its key and, to write, its value.
 */
public class WebConfigParams implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("key")
    public String mKey;
    @SerializedName("value")
    public String mValue;
}
