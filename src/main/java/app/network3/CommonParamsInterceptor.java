/*
 * Adapts a ParamsProcessor to the ParamsInterceptor hooks: headers and body params are filled in
 * place from the processor, and signing pulls the client salt out of the params before delegating.
 */
package app.network3;

import java.util.Map;

import net.jalrenix.ParamsInterceptor;

import okhttp3.Request;

import com.velbeno.gifshow.retrofit.ParamsProcessor;

public class CommonParamsInterceptor extends ParamsInterceptor {

  public final ParamsProcessor params;

  public CommonParamsInterceptor(ParamsProcessor params) {
    this.params = params;
  }

  @Override
  public Map<String, String> interceptHeaders(Map<String, String> headers) {
    // Processor headers overwrite any existing entries with the same key.
    headers.putAll(this.params.getHeaders());
    return headers;
  }

  @Override
  public Map<String, String> interceptBodyParams(Map<String, String> bodyParams) {
    this.params.addBodyParams(bodyParams);
    return bodyParams;
  }

  @Override
  public Map<String, String> interceptSignatureParams(Request request, Map<String, String> params, Map<String, String> credentialParams) {
    // remove takes client_salt out of the caller's map, so it no longer sits among the params
    // handed to sign; it is null when absent.
    String clientSalt = params.remove("client_salt");
    this.params.sign(request, params, credentialParams, clientSalt, null);
    // Returns credentialParams, the map also handed to sign, not the params map.
    return credentialParams;
  }

}
