/*
 * Merges field by field. An option the page left null changes nothing, so the target keeps both
 * its value and its recorded source. Merging several layers in turn leaves each field with the
 * last non-null value and that layer's source.
 */
package launchoptions;

import com.kwai.yoda.model.LaunchModel;

/**
 * Lays the launch options a page sent over a page's launch settings: each option the page set
 * replaces the setting, and the setting records source as where it came from.
 */
public final class LaunchOptionsMerger {

    private LaunchOptionsMerger() {
    }

    /**
     * Both models must be non-null. Example: a title from a merge with source 1, followed by a
     * merge with source 2 that also sets a title, ends with the second title and source 2.
     */
    public static void merge(LaunchModel options, LaunchModel target, int source) {
        // Only the url also skips an empty string, so an options url of "" leaves the target's url
        // and its source as they were.
        if (options.url != null && !options.url.isEmpty()) {
            target.url = options.url;
            target.mSources.put("url", source);
        }
        if (options.title != null) {
            target.title = options.title;
            target.mSources.put("title", source);
        }
        if (options.titleColor != null) {
            target.titleColor = options.titleColor;
            target.mSources.put("titleColor", source);
        }
        if (options.topBarBgColor != null) {
            target.topBarBgColor = options.topBarBgColor;
            target.mSources.put("topBarBgColor", source);
        }
        if (options.webViewBgColor != null) {
            target.webViewBgColor = options.webViewBgColor;
            target.mSources.put("webViewBgColor", source);
        }
        if (options.topBarPosition != null) {
            target.topBarPosition = options.topBarPosition;
            target.mSources.put("topBarPosition", source);
        }
        if (options.topBarStyle != null) {
            target.topBarStyle = options.topBarStyle;
            target.mSources.put("topBarStyle", source);
        }
        if (options.statusBarPosition != null) {
            target.statusBarPosition = options.statusBarPosition;
            target.mSources.put("statusBarPosition", source);
        }
        // These two options pass source to the target's own setters instead of putting it in
        // mSources here.
        if (options.statusBarColorType != null) {
            target.setStatusBarColorType(options.statusBarColorType, source);
        }
        if (options.physicalBackBehavior != null) {
            target.setPhysicalBackBehavior(options.physicalBackBehavior, source);
        }
        // Because this is a null check on a reference, a page that sends false still has it
        // applied; only null counts as unset.
        if (options.enableErrorPage != null) {
            target.enableErrorPage = options.enableErrorPage;
            target.mSources.put("enableErrorPage", source);
        }
    }
}
