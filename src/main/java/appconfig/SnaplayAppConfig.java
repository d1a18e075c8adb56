package appconfig;

import com.google.gson.annotations.SerializedName;

/**
 * The app config the home hub reads on its first resume: whether the session must be logged out,
 * how, and whether the device ever logged in.
 */
public class SnaplayAppConfig {

    @SerializedName("needLogout")
    public boolean needLogout;

    @SerializedName("logoutType")
    public String logoutType;

    @SerializedName("didLogined")
    public Boolean didLogined;
}
