package clicks;

import android.view.View;

import com.torrotra.prirobex.pages.classify.ClassifyFragment;
import com.torrotra.prirobex.widget.PrirobexFlexLayout;
import com.velbeno.gifshow.autolog.AutoLogHelper;

/**
 * The "more" item of the collapsed tag strip: shows every row of tags and masks the result list
 * below.
 */
public final class DownClickListener implements View.OnClickListener {
    private final ClassifyFragment fragment;

    public DownClickListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        PrirobexFlexLayout flexLayout = fragment.flexLayout;
        if (flexLayout == null) {
            return;
        }
        flexLayout.setState(PrirobexFlexLayout.LayoutState.EXPAND);
        // A limit of -1 shows every row; resetToCollapsed brings back the cached limit.
        flexLayout.setMaxRowCount(-1);
        flexLayout.requestLayout();
        fragment.setBackgroundMask(true);
        fragment.trackCategoryEvent("collapse", null, null, "expand");
    }
}
