package cookie;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The web container's cookies: reads and writes them through the system CookieManager and says
 * which hosts are the app's own (only those get its cookies and preloads). One instance, read as
 * INSTANCE or instance.
 */
public final class CookieParser {
    public static final CookieParser INSTANCE = new CookieParser();
    public static final CookieParser instance = INSTANCE;

    /** The app's own domains; a host matches when it is one of them or a subdomain of one. */
    public final List<String> mHosts = new ArrayList<>(Arrays.asList("kwai.com", "gifshow.com", "kwai-app.com",
            "kuaishou.com", "kwai-pro.com", "snackvideo.com", "kwaiapps.com"));

    private CookieParser() {
    }

    /** The host of a url, null when it has none. */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        return TextUtils.isEmpty(host) ? null : host;
    }

    /** Lets the web view keep third-party cookies, as the app's pages call across its domains. */
    public static void prepareWebView(WebView webView) {
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.setAcceptThirdPartyCookies(webView, true);
    }

    public static void setCookies(String host, Map<String, String> cookies) {
        setCookies(host, cookies, false);
    }

    /** Writes each name=value for the host (and its subdomains), HttpOnly when asked. */
    public static void setCookies(String host, Map<String, String> cookies, boolean httpOnly) {
        if (TextUtils.isEmpty(host) || cookies == null) {
            return;
        }
        CookieManager manager = CookieManager.getInstance();
        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            String cookie = entry.getKey() + "=" + entry.getValue() + "; Domain=" + host + "; Path=/"
                    + (httpOnly ? "; HttpOnly" : "");
            manager.setCookie("https://" + host, cookie);
        }
        manager.flush();
    }

    public boolean matches(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String domain : mHosts) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    public boolean isTrustedUrl(String url) {
        return matches(getHost(url));
    }

    /** An http(s) url on one of the app's hosts. */
    public boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && isTrustedUrl(url);
    }

    /** The cookie header the web view would send to the url, "" when none. */
    public String getCookieString(String url) {
        String cookie = TextUtils.isEmpty(url) ? null : CookieManager.getInstance().getCookie(url);
        return cookie == null ? "" : cookie;
    }

    /** The url's cookies as "name=value" items. */
    public List<String> getCookieList(String url) {
        String cookie = getCookieString(url);
        if (cookie.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> list = new ArrayList<>();
        for (String item : cookie.split(";")) {
            if (!item.trim().isEmpty()) {
                list.add(item.trim());
            }
        }
        return list;
    }

    public void flush() {
        CookieManager.getInstance().flush();
    }

    /** Drops the session cookies a page left behind. */
    public void clearCache() {
        CookieManager.getInstance().removeSessionCookies(null);
    }

    public void removeAllCookies() {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }
}
