/*
 * Clips to a rounded rectangle as wide as the layout and taller than it by the radius, which
 * pushes the bottom rounded corners below the layout's height. For example, a 300x200 layout with
 * radius 16 gets a 300x216 rectangle with 16-pixel corners. The size comes from the stored layout,
 * not from the view passed in.
 */
package app.webview.oversea;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final LinearLayout layout;
    public final int radius;

    public RoundedOutlineProvider(LinearLayout linearLayout, int i) {
        this.layout = linearLayout;
        this.radius = i;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int width = this.layout.getWidth();
        int height = this.layout.getHeight() + this.radius;
        int i = this.radius;
        outline.setRoundRect(0, 0, width, height, i);
    }
}
