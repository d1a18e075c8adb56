/*
 * Guava predicate that is true for a CookieStore holding a cookie under one fixed name; any other
 * input fails the cast.
 */
package app.image.okhttp;

import com.google.common.base.Predicate;

public final class CookieNamePredicate implements Predicate {
    public final String cookieName;

    @Override
    public final boolean apply(Object cookieStore) {
        return ((CookieStore) cookieStore).hasCookie(this.cookieName);
    }

    public CookieNamePredicate(String cookieName) {
        this.cookieName = cookieName;
    }
}
