package shareparams;

import com.google.gson.annotations.SerializedName;

import sharebridge.JsShareParam;

/**
 * The selectShare bridge's argument: the page's share params with the platforms to choose from.
 */
public class RequestHostInfo {
    @SerializedName("param")
    public JsShareParam mParam;
}
