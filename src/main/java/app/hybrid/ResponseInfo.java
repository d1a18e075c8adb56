/*
 * Gson model of a stored response's status, content type and headers, read from the keys Status,
 * Content-Type and headers; alias is private and read only through getAlias.
 */
package app.hybrid;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ResponseInfo
{
    @SerializedName("Status")
    public int status;

    @SerializedName("Content-Type")
    public String contentType = "";

    @SerializedName("headers")
    public Map<String, String> headerMap = new LinkedHashMap<>();

    @SerializedName("alias")
    private String alias = "";

    public final String getAlias()
    {
        return alias;
    }
}
