/*
 * Serializable pair of a service token and a security string; the dotted key is matched as one
 * literal JSON name.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SecurityTokenInfo implements Serializable {

    private static final long serialVersionUID = -5514360127170793928L;

    @SerializedName("kuaishou.oversea.im_st")
    public String mServiceToken;

    @SerializedName("ssecurity")
    public String mSecurity;

}
