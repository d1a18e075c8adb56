/*
 * Source of cookies that can be listed or tested by name.
 */
package app.image.okhttp;

import java.util.List;

import okhttp3.Cookie;

public interface CookieStore {
    List<Cookie> getCookies(String name);

    boolean hasCookie(String name);
}
