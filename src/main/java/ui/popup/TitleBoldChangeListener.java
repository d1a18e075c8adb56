/*
 * Sets the title bold again whenever its layout changes, but only while the content view found
 * under anchorView exists and is visible.
 */
package ui.popup;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.ralnetra.engine.R;

public final class TitleBoldChangeListener implements View.OnLayoutChangeListener {
    public final View anchorView;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // view is the view whose layout changed, so the listener must be attached to a TextView.
        final TextView title = (TextView) view;
        final TextView content = anchorView.findViewById(R.id.content);
        // When content is missing or hidden, the typeface is left as it is; nothing here sets it
        // back to normal.
        if (content != null && content.getVisibility() == View.VISIBLE) {
            title.setTypeface(null, Typeface.BOLD);
        }
    }

    public TitleBoldChangeListener(View view) {
        anchorView = view;
    }
}
