/*
 * Gson model of session credentials: a session id, an API service token, a client salt and a pass
 * token.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class LoginCredentials {
  @SerializedName("sid")
  public String mSid;

  /**
   * Dotted keys are matched as one literal JSON name, not as a nested path.
   */
  @SerializedName("kwaipro.api_st")
  public String mApiServiceToken;

  @SerializedName("kwaipro.api_client_salt")
  public String mApiClientSalt;

  @SerializedName("passToken")
  public String mPassToken;
}
