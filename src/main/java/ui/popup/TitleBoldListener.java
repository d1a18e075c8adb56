/*
 * Layout-change listener that re-applies a bold typeface to the title after each layout while the
 * content view found under anchorView is visible.
 */
package ui.popup;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.ralnetra.engine.R;

public final class TitleBoldListener implements View.OnLayoutChangeListener {
    public final View anchorView;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The cast means this listener must be registered on a TextView.
        final TextView title = (TextView) view;
        final TextView content = anchorView.findViewById(R.id.content);
        if (content != null && content.getVisibility() == View.VISIBLE) {
            title.setTypeface(null, Typeface.BOLD);
        }
    }

    public TitleBoldListener(View view) {
        anchorView = view;
    }
}
