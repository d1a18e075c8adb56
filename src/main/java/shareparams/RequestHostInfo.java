package shareparams;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sharebridge.ShareBridgeParams;

/**
 * A page's request to open the share panel; its param has the same shape as a direct share's.
 */
public class RequestHostInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("param")
    public ShareBridgeParams.Param mParam;
}
