package bubble;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import com.torrotra.snaplaycoin.R;

import dialog.DialogPopup;

/**
 * Tidies the styled button row once the dialog has shown or hidden its buttons: a spacer next to a
 * hidden button goes too, so a lone button takes the whole row.
 */
public final class StyledButtonBubble implements BubbleConsumer<DialogPopup> {

    @Override
    public void apply(DialogPopup popup) {
        ViewGroup row = popup.findView(R.id.button_layout);
        if (row == null) {
            return;
        }
        int count = row.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = row.getChildAt(i);
            if (!(child instanceof Space)) {
                continue;
            }
            boolean before = i > 0 && row.getChildAt(i - 1).getVisibility() == View.VISIBLE;
            boolean after = i + 1 < count && row.getChildAt(i + 1).getVisibility() == View.VISIBLE;
            child.setVisibility(before && after ? View.VISIBLE : View.GONE);
        }
    }
}
