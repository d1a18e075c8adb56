package theme;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.log.AppUtils2;

/**
 * Colors that code sets on views; read once when the class loads.
 */
public final class AppColors {
    /** Label color of the selected bottom-bar item. */
    public static final int selectedTextColor = AppUtils2.getColorById(R.color.start_accent);

    private AppColors() {
    }
}
