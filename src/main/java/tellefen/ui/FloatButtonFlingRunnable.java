/*
 * Moves a TelleFenFloatButtonView along the path of its linear Scroller. Each run applies the
 * change since the last frame and reposts itself until the scroll finishes.
 */
package tellefen.ui;

import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.velbeno.gifshow.minigame.tellefen.view.TelleFenFloatButtonView;

public class FloatButtonFlingRunnable implements Runnable {
    public final TelleFenFloatButtonView floatButton;
    public final Scroller scroller;
    /**
     * Holds the last applied scroller position. Both fields start at 0, so the first frame moves
     * by the scroller's full offset: currX 30 then 45 moves the button 30, then 15.
     */
    public int scrollY;
    public int scrollX;

    public FloatButtonFlingRunnable(TelleFenFloatButtonView floatButton) {
        this.floatButton = floatButton;
        scroller = new Scroller(floatButton.getContext(), new LinearInterpolator());
    }

    @Override
    public void run() {
        if (scroller.computeScrollOffset()) {
            final int currentX = scroller.getCurrX();
            final int currentY = scroller.getCurrY();
            floatButton.moveBy(currentX - scrollX, currentY - scrollY);
            floatButton.post(this);
            scrollX = currentX;
            scrollY = currentY;
        } else {
            floatButton.removeCallbacks(this);
        }
    }
}
