package clicks;

import android.view.View;

import com.torrotra.prirobex.pages.classify.ClassifyFragment;
import com.torrotra.prirobex.widget.PrirobexFlexLayout;
import com.velbeno.gifshow.autolog.AutoLogHelper;

import game.GameTag;

/**
 * A tap on a category tag: selects it, shows its games in the result fragment and marks the new
 * tag order to be saved when the fragment stops.
 */
public final class TagClickListener implements View.OnClickListener {
    private final ClassifyFragment fragment;
    private final GameTag tag;

    public TagClickListener(ClassifyFragment fragment, GameTag tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        PrirobexFlexLayout flexLayout = fragment.flexLayout;
        boolean expanded = flexLayout != null && flexLayout.state == PrirobexFlexLayout.LayoutState.EXPAND;
        if (flexLayout != null) {
            // A tap in the collapsed strip selects in place; in the expanded one it moves the tag
            // to the front and folds the strip.
            flexLayout.selectItem(view, !expanded);
        }
        if (expanded) {
            fragment.setBackgroundMask(false);
            fragment.needSaveTags = true;
        }
        if (fragment.resultFragment != null) {
            fragment.resultFragment.updateTag(tag);
        }
        fragment.trackCategoryEvent(expanded ? "expand" : "collapse", tag.tagId, tag.name, null);
    }
}
