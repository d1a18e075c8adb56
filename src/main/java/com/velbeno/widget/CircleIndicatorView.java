package com.velbeno.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of circles marking the pages of a pager, one circle a page.
 */
public class CircleIndicatorView extends LinearLayout {

    public CircleIndicatorView(Context context) {
        super(context);
    }

    /** One circle of the row. */
    public static class CircleView extends View {

        public CircleView(Context context) {
            super(context);
        }

        /** Held by a circle for the indicator it belongs to. */
        public interface Listener {
        }
    }
}
