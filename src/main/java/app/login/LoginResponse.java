/*
 * Gson model of the server login reply: a result code, user id, session tokens and a nested social
 * profile. LoginResultConsumer reads it only through the getters below, and Gson fills the private
 * fields by reflection.
 */
package app.login;

import com.google.gson.annotations.SerializedName;

public class LoginResponse
{
    /**
     * Primitive fields stay false or 0 when their key is absent; string and object fields stay
     * null.
     */
    @SerializedName("isNewUser")
    private boolean isNewUser;

    @SerializedName("passToken")
    private String passToken;

    // result==1 значит авторизация произошла
    @SerializedName("result")
    private int result;

    @SerializedName("ssecurity")
    private String security;

    /**
     * Either JSON key, minigame.api_st or coingame.api_st, fills this field; LoginResultConsumer
     * later saves it under the coingame.api_st name.
     */
    @SerializedName(value = "minigame.api_st", alternate = { "coingame.api_st" })
    private String serviceToken;

    /**
     * The JSON key "showId" fills prirobexId.
     */
    @SerializedName("showId")
    private String prirobexId;

    @SerializedName( "userId" )
    private String userId;

    // профиль
    @SerializedName("snsProfile")
    private UserInfo2 userInfo;

    /**
     * Social profile block; only name and icon are exposed through getters.
     */
    public static class UserInfo2
    {
        @SerializedName("name")
        private String name;

        @SerializedName("locale")
        private String locale;

        @SerializedName("accessToken")
        private String accessToken;

        @SerializedName("email")
        private String email;

        @SerializedName("appId")
        private String appId;

        @SerializedName("eAccessToken")
        private String eAccessToken;

        @SerializedName("gender")
        private String gender;

        /**
         * Nested object with the social account's union id, open id and ext type.
         */
        @SerializedName("snsId")
        private SnsIdInfo snsId;

        @SerializedName("school")
        private String school;

        @SerializedName("sUid")
        private String sUid;

        @SerializedName("ksPhone")
        private String ksPhone;

        @SerializedName("ksIntroduce")
        private String ksIntroduce;

        @SerializedName("icon")
        private String icon;

        @SerializedName("snsExtType")
        private String snsExtType;

        @SerializedName("birthday")
        private String birthday;

        /**
         * Absent numbers leave ksUserId and modifyTime at 0.
         */
        @SerializedName("ksUserId")
        private int ksUserId;

        @SerializedName("modifyTime")
        private int modifyTime;

        public String getIcon()
        {
            return this.icon;
        }

        public String getName()
        {
            return this.name;
        }

        public static class SnsIdInfo
        {
            @SerializedName("unionId")
            private String unionId;

            @SerializedName("openId")
            private String openId;

            @SerializedName("extType")
            private String extType;
        }
    }

    public String getPassToken()
    {
        return passToken;
    }

    /**
     * LoginResultConsumer treats every value other than 1 as failure and reports it as text.
     */
    public int getResult()
    {
        return result;
    }

    public String getSecurity()
    {
        return security;
    }

    public String getServiceToken()
    {
        return serviceToken;
    }

    public String getUserId()
    {
        return userId;
    }

    /**
     * Null when the reply has no snsProfile key.
     */
    public UserInfo2 getUserInfo()
    {
        return userInfo;
    }
}
