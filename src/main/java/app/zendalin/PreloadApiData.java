/*
 * Describes one API request to preload, parsed by Gson from the page URL's __preload_api__
 * parameter or built from a ZendaLinApiConfig.
 */
package app.zendalin;

import java.util.Map;

public class PreloadApiData {

    @com.google.gson.annotations.SerializedName("path")
    public String path;
    /**
     * Full request URL that PreloadApiHandler.preload builds. It is overwritten there even if the
     * parsed JSON supplies it.
     */
    public String allPath;

    @com.google.gson.annotations.SerializedName("method")
    public String method;

    @com.google.gson.annotations.SerializedName("data")
    public String data;

    @com.google.gson.annotations.SerializedName("headers")
    public Map<String, String> headers;


    @Override
    public String toString() {
        return "PreloadApiData{" +
                "path='" + path + '\'' +
                ", allPath='" + allPath + '\'' +
                ", method='" + method + '\'' +
                ", data='" + data + '\'' +
                ", headers=" + headers +
                '}';
    }
}
