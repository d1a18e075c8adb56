package shareutil;

import app.util2.GameUtils;

/**
 * Which share panels take their enter animation length from the experiment: the ordinary ones. A
 * screenshot panel animates only its inner part and keeps the default length.
 */
public final class PanelAnimationHelper {

    private PanelAnimationHelper() {
    }

    public static boolean isPanelDurationConfigurable(String shareType) {
        return !GameUtils.isScreenshotPath(shareType);
    }
}
