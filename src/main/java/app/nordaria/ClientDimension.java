package app.nordaria;

public final class ClientDimension {
    @annotation.SerializedName("namespace")
    public String namespace;
    @annotation.SerializedName("api")
    public String api;
    @annotation.SerializedName("webview_type")
    public String webViewType;
    @annotation.SerializedName("result_type")
    public Integer resultType;
    @annotation.SerializedName("error_msg")
    public String errorMsg;
    @annotation.SerializedName("callback_not_invoke")
    public Boolean notCallback;
    @annotation.SerializedName("params")
    public String params;
    @annotation.SerializedName("response")
    public String response;
    @annotation.SerializedName("bridge_type")
    public String bridgeType;

    /**
     * bridge_type defaults to yoda, so every report carries it even when the caller sets nothing
     * else.
     */
    public ClientDimension() {
        this.bridgeType = "yoda";
    }
}
