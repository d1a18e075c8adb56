package app.model3;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page's request to open a url in a custom tab.
 */
public class OpenCctParams implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("url")
    public String url;
}
