/*
 * Shared, stateless Guava function that turns a cookie into name=value text, e.g. name sid and
 * value abc give sid=abc; a null cookie gives an empty string.
 */
package app.image.okhttp;

import com.google.common.base.Function;

import okhttp3.Cookie;

public final class CookieToString implements Function {
    public static final CookieToString INSTANCE = new CookieToString();

    @Override
    public final Object apply(Object o) {
        Cookie cookie = (Cookie) o;
        if (cookie != null) {
            return cookie.name() + "=" + cookie.value();
        }
        return "";
    }
}
