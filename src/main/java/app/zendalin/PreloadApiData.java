package app.zendalin;

import java.util.Map;

public class PreloadApiData {

    @ed.c_2("path")
    public String path;
    public String allPath;

    @ed.c_2("method")
    public String method;

    @ed.c_2("data")
    public String data;

    @ed.c_2("headers")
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
