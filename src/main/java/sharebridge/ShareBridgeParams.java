package sharebridge;

import com.google.gson.annotations.SerializedName;

/**
 * The directShare bridge's argument: the page's share params.
 */
public class ShareBridgeParams {
    @SerializedName("param")
    public JsShareParam mParam;
}
