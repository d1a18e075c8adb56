/*
 * Reads one color by resource id into COLOR_ID at class load and also looks up a dimension there.
 */
package app.layout;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.log.AppUtils2;

public final class ResourceIds {
    public static final ResourceIds INSTANCE = null;
    public static final int COLOR_ID = AppUtils2.getColorById(R.color.my);

    static {
        AppUtils2.getDimensionById(R.dimen.rs);
    }
}
