/*
 * Gson-mapped new-user data: a user name and a suggested default id, each kept as a raw string.
 */
package app.account2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class NewUserInfo implements Serializable {
    @SerializedName("newUserName")
    public String mNewUserName;

    @SerializedName("suggest_kwai_id")
    public String mDefaultKwaiId;
}
