package w30;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page's login request; needCheckLoginState asks that a local login be checked with the server
 * before the page is told it succeeded.
 */
public class JsLoginParams implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("param")
    public Param mParam;

    public static class Param implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("needCheckLoginState")
        public boolean mNeedCheckLoginState;
    }
}
