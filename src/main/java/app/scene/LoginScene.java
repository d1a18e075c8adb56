/*
 * Login scenes, each carrying the string getScene returns. They cover entry points such as
 * feedback and the home slide, plus cancel and failure cases for the login page and for each login
 * channel.
 */
package app.scene;

public enum LoginScene {
    FeedBack("feedback"),
    HomeSlide("homeSlide"),
    Detail("inner"),

    LoginCancel("CANCEL_LOGIN_PAGE"),

    LoginFailedGoogle("FAIL_CHANNEL_GOOGLE"),
    LoginCancelGoogle("CANCEL_CHANNEL_GOOGLE"),

    LoginFailedFaceBook("FAIL_CHANNEL_FACEBOOK"),
    LoginCancelFaceBook("CANCEL_CHANNEL_FACEBOOK"),

    LoginFailedPhone("FAIL_CHANNEL_PHONE"),
    LoginCancelPhone("CANCEL_CHANNEL_PHONE");

    private final String scene;

    public final String getScene() {
        return this.scene;
    }

    LoginScene(String scene) {
        this.scene = scene;
    }
}
