package app.auth;

/**
 * The signed-in account as the auth manager holds it: token, user id ("0" when signed out), name
 * and avatar.
 */
public class AuthInfo {

    private String mToken = "";
    private String mUserId = "0";
    private String mName = "";
    private String mAvatar = "";

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token == null ? "" : token;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId == null ? "0" : userId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name == null ? "" : name;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar == null ? "" : avatar;
    }

    /** The avatar url under the name the login answer uses. */
    public void setIcon(String icon) {
        setAvatar(icon);
    }
}
