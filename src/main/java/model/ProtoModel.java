package model;

import java.util.Map;

/**
 * The base parameters of an API request: its body, url and header parameters, and the cookie
 * parameters it adds to a map it is handed.
 */
public interface ProtoModel {
    Map<String, String> getBodyParams();

    Map<String, String> getUrlParams();

    Map<String, String> getHeaders();

    void fillCookieParams(Map<String, String> params);
}
