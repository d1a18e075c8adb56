/*
 * Guava function that maps a CookieStore to the cookies it holds under one fixed name; any other
 * input fails the cast.
 */
package app.image.okhttp;

import com.google.common.base.Function;

public final class CookieNameFunction implements Function {
    public final String cookieName;

    @Override
    public final Object apply(Object cookieStore) {
        return ((CookieStore) cookieStore).getCookies(this.cookieName);
    }

    public CookieNameFunction(String cookieName) {
        this.cookieName = cookieName;
    }
}
