/*
 * Click listener whose kind chooses the action. Kind 0 cancels the dialog of a NewProgressFragment
 * target. Any other kind releases the recyclerFragment of a RecyclerStatePresenter target.
 */
package rx;

import android.view.View;

import app.recycler.state.RecyclerStatePresenter;

import com.velbeno.gifshow.fragment.NewProgressFragment;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onClick(final View view) {
        // The target's type must match kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                final NewProgressFragment newProgressFragment = (NewProgressFragment) target;
                final int style = NewProgressFragment.PROGRESS_STYLE;
                // A fragment that has no dialog is left as it is.
                if (newProgressFragment.getDialog() != null) {
                    newProgressFragment.getDialog().cancel();
                }
                return;
            default:
                ((RecyclerStatePresenter) target).recyclerFragment.release();
                return;
        }
    }

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
