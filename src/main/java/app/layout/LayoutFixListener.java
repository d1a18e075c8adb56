/*
 * Reorders a flex layout's children once, on the first global layout where collapseIndex is
 * positive. The down item moves to that index, and the up item moves to the end unless it is
 * already last. The listener removes itself first, because the remove and add calls request
 * another layout pass.
 */
package app.layout;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.torrotra.prirobex.widget.PrirobexFlexLayout;

public class LayoutFixListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PrirobexFlexLayout layout;

    @Override
    public void onGlobalLayout() {
        // Layouts with collapseIndex 0 or less keep the listener and are checked again on the next
        // pass.
        if (this.layout.collapseIndex > 0) {
            this.layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            // move the down item to the collapse position and keep the up item as the last child
            PrirobexFlexLayout viewGroup = this.layout;
            int collapseIndex = viewGroup.collapseIndex;
            if (viewGroup.downItemView != null) {
                viewGroup.removeView(viewGroup.downItemView);
                this.layout.addView(this.layout.downItemView, this.layout.collapseIndex);
            }
            ViewGroup viewGroup2 = this.layout;
            View view = viewGroup2.getChildAt(viewGroup2.getChildCount() - 1);
            if (view != this.layout.upItemView && this.layout.upItemView != null) {
                this.layout.removeView(this.layout.upItemView);
                PrirobexFlexLayout viewGroup4 = this.layout;
                viewGroup4.addView(viewGroup4.upItemView);
            }
        }
    }

    public LayoutFixListener(PrirobexFlexLayout prirobexFlexLayout) {
        this.layout = prirobexFlexLayout;
    }
}
