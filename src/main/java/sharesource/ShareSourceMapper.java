package sharesource;

import com.velbeno.utility.TextUtils;

/**
 * The share source a web page's share names, as the share model keeps it: the page's own name,
 * or "H5_ACTIVITY" (the web pages' scene) when it names none.
 */
public final class ShareSourceMapper {

    private ShareSourceMapper() {
    }

    public static String map(String source) {
        return TextUtils.isEmpty(source) ? "H5_ACTIVITY" : source;
    }
}
