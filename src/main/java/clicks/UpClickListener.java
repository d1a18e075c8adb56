package clicks;

import android.view.View;

import com.torrotra.prirobex.pages.classify.ClassifyFragment;
import com.torrotra.prirobex.widget.PrirobexFlexLayout;
import com.velbeno.gifshow.autolog.AutoLogHelper;

/**
 * The "less" item of the expanded tag strip: folds it back to its rows and removes the mask.
 */
public final class UpClickListener implements View.OnClickListener {
    private final ClassifyFragment fragment;

    public UpClickListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        PrirobexFlexLayout flexLayout = fragment.flexLayout;
        if (flexLayout != null) {
            flexLayout.resetToCollapsed();
        }
        fragment.setBackgroundMask(false);
        fragment.trackCategoryEvent("expand", null, null, "collapse");
    }
}
