/*
 * Gson-mapped record of one bridge call: namespace, API, webview type, result type, error text,
 * whether the callback went uninvoked, params, response and bridge type.
 */
package app.nordaria;

public final class ClientDimension {
    @com.google.gson.annotations.SerializedName("namespace")
    public String namespace;
    @com.google.gson.annotations.SerializedName("api")
    public String api;
    @com.google.gson.annotations.SerializedName("webview_type")
    public String webViewType;
    @com.google.gson.annotations.SerializedName("result_type")
    public Integer resultType;
    @com.google.gson.annotations.SerializedName("error_msg")
    public String errorMsg;
    /**
     * Boolean and Integer are boxed so an unset value stays null, which Gson leaves out of the
     * JSON by default.
     */
    @com.google.gson.annotations.SerializedName("callback_not_invoke")
    public Boolean notCallback;
    @com.google.gson.annotations.SerializedName("params")
    public String params;
    @com.google.gson.annotations.SerializedName("response")
    public String response;
    @com.google.gson.annotations.SerializedName("bridge_type")
    public String bridgeType;

    /**
     * bridgeType starts as "yoda"; JSON carrying a bridge_type key overrides it.
     */
    public ClientDimension() {
        this.bridgeType = "yoda";
    }
}
