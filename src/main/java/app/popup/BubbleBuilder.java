package app.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.kwai.library.widget.popup.bubble.Bubble;
import com.kwai.library.widget.popup.common.Popup;

import java.util.ArrayList;
import java.util.List;

import bubble.popup.BubbleColor;
import bubble.popup.BubbleContentFactory;
import bubble.popup.BubbleSide;
import ui.bubble.BubbleStyleApplier;

/**
 * Builds a text bubble pointing at an anchor view: the content factory makes the view for the
 * bubble's side, then the text, its gravity and widths are set and the styles applied.
 */
public class BubbleBuilder extends Bubble.Builder {
    public BubbleColor color = BubbleColors.DEFAULT;
    public View anchorView;
    public CharSequence text;
    public int textGravity;
    public int minWidth;
    /** Widest the bubble may grow, in px; 0: no limit. */
    public int width;
    public boolean showArrow;
    public BubbleSide position = BubbleSide.TOP;
    public final List<BubbleStyleApplier> styles = new ArrayList<>();
    public BubbleContentFactory contentFactory;

    public BubbleBuilder(Activity activity) {
        super(activity);
    }

    @Override
    public Popup create() {
        host = anchorView;
        bubblePosition = position;
        final BubbleContentFactory factory = contentFactory != null ? contentFactory : new BubbleContentFactory(position);
        viewStateCallback = (popup, inflater, container, bundle) -> {
            View view = factory.createView(popup, inflater, container, bundle);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setText(text);
                textView.setGravity(textGravity);
                textView.setMinWidth(minWidth);
                if (width > 0) {
                    textView.setMaxWidth(width);
                }
            }
            for (BubbleStyleApplier style : styles) {
                style.apply(view);
            }
            return view;
        };
        return new Bubble(this);
    }
}
