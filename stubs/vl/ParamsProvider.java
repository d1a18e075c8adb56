// Stand-in for the maker's network SDK (vl, not served here): one source of the parameters every request carries.
package vl;

import java.util.Map;

import okhttp3.Request;

public interface ParamsProvider {
    Map<String, String> getHeaders();

    Map getBodyParams();

    Map<String, String> getUrlParams();

    String computeSignature(Request request, Map params, Map signedParams);

    void addAuthParams(Map params);
}
