package webconfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page's question whether the app runs with an environment tag (identifier).
 */
public class EnvTagsParams implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("identifier")
    public String mIdentifier;
}
