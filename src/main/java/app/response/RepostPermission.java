/*
 * Serializable flag read from canRepost; false when the key is missing.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RepostPermission implements Serializable {
    @SerializedName("canRepost")
    public boolean repostEnable;
}
