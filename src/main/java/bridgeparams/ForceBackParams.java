package bridgeparams;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page's request to handle the back key itself (enable true) or leave it to the container.
 */
public class ForceBackParams implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("enable")
    public Boolean mEnable;

    public Boolean getEnable() {
        return mEnable;
    }
}
