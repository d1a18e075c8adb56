/*
 * Reads one color by resource id into FEED_COLOR_ID at class load and also looks up a dimension
 * there.
 */
package app.layout;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.log.AppUtils2;

public final class FeedResourceIds {
    public static final FeedResourceIds INSTANCE = null;
    public static final int FEED_COLOR_ID = AppUtils2.getColorById(R.color.lh);

    static {
        AppUtils2.getDimensionById(R.dimen.ro);
    }
}
