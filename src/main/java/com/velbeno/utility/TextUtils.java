package com.velbeno.utility;

/**
 * Text checks.
 */
public final class TextUtils {

    /** The int a text that can't be parsed stands for. */
    public static final int DEFAULT_INT = 0;

    /**
     * True for null or empty text.
     */
    public static boolean h(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The text, or "" for null. */
    /** The text with surrounding white space dropped; "" for null. */
    public static String sanitize(String text) {
        return text == null ? "" : text.trim();
    }

    /** Options of encode: none are set. */
    public static final int sFlags = 0;

    /** The text URL-encoded (UTF-8), as log parameters carry user input; "" for null. */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return text;
        }
    }

    public static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * The url with key's value set to value: an existing key is replaced where it stands (the
     * other parameters keep their order and values), a missing one is added at the end.
     */
    public static String setQueryParameter(String url, String key, String value) {
        android.net.Uri uri = android.net.Uri.parse(url);
        if (!uri.isHierarchical()) {
            return url;
        }
        android.net.Uri.Builder builder = uri.buildUpon().clearQuery();
        boolean replaced = false;
        for (String name : uri.getQueryParameterNames()) {
            if (name.equals(key)) {
                builder.appendQueryParameter(key, value);
                replaced = true;
            } else {
                for (String old : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, old);
                }
            }
        }
        if (!replaced) {
            builder.appendQueryParameter(key, value);
        }
        return builder.build().toString();
    }

    /** The url with "name=value" text added to its query, after "?" or "&". */
    public static String appendQuery(String url, String query) {
        if (isEmpty(query)) {
            return url;
        }
        return url + (url.indexOf('?') >= 0 ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?") + query;
    }

    /** True when both are null or both hold the same characters. */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        if (a instanceof String && b instanceof String) {
            return a.equals(b);
        }
        for (int i = 0; i < a.length(); i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /** The same test as {@link #equals}, under the name other callers use. */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        return equals(a, b);
    }

    /** True when text equals one of the options, ignoring case; false for null text. */
    public static boolean matchesAny(String text, String... options) {
        if (text == null) {
            return false;
        }
        for (String option : options) {
            if (text.equalsIgnoreCase(option)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The url with "key=value" added to its query, the value url-encoded.
     */
    public static String appendUrlParam(String url, String key, String value) {
        android.net.Uri.Builder builder = android.net.Uri.parse(url).buildUpon();
        return builder.appendQueryParameter(key, value).build().toString();
    }

    /**
     * The MIME type that a file name or path's extension stands for, e.g. "image/jpeg" for
     * "a/b.JPG"; the wildcard type when the extension is unknown or missing.
     */
    public static String getMimeType(String path) {
        String name = path == null ? "" : path;
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
        String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type == null) {
            type = java.net.URLConnection.guessContentTypeFromName(name);
        }
        return type == null ? "*/*" : type;
    }

    /** The text after the name's last dot ("mp4" for "a.mp4"); "" when it has none. */
    public static String getFileExtension(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
