/*
 * Routes a touch on a HighlightTextView to the ClickableSpan under the finger and returns whether
 * a span handled it.
 */
package com.kwai.network.core;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;

public class LinkTouchHandler {
    public final HighlightTextView textView;

    public LinkTouchHandler(HighlightTextView textView) {
        this.textView = textView;
    }

    public boolean onTouch(MotionEvent event) {
        Spannable spannable;
        HighlightTextView highlightTextView = this.textView;
        if (highlightTextView == null || (spannable = highlightTextView.getSpannable()) == null || event == null) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Touch coordinates are converted to layout coordinates by removing the padding and adding
        // the scroll. For example, x 120 with left padding 20 and scrollX 0 gives 100.
        int totalPaddingLeft = (x - this.textView.getTotalPaddingLeft()) + this.textView.getScrollX();
        int totalPaddingTop = (y - this.textView.getTotalPaddingTop()) + this.textView.getScrollY();
        Layout layout = this.textView.getLayout();
        int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(totalPaddingTop), totalPaddingLeft);
        // The event's action is not examined, so the caller decides which events reach this
        // method. When several spans cover the offset, only the first is clicked.
        ClickableSpan[] spans = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
        if (spans.length == 0) {
            return false;
        }
        spans[0].onClick(this.textView);
        return true;
    }
}
