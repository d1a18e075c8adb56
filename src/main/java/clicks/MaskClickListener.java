package clicks;

import android.view.View;

import com.torrotra.prirobex.pages.classify.ClassifyFragment;
import com.velbeno.gifshow.autolog.AutoLogHelper;

/**
 * A tap on the mask over the results folds the expanded tag strip, as the "less" item does.
 */
public final class MaskClickListener implements View.OnClickListener {
    private final ClassifyFragment fragment;

    public MaskClickListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        if (fragment.flexLayout != null) {
            fragment.flexLayout.resetToCollapsed();
        }
        fragment.setBackgroundMask(false);
    }
}
