/*
 * Stops the repeated translation posts on the neutral button once it detaches, so no pending run
 * touches a removed dialog's buttons.
 */
package app.dialog2;

import android.view.View;

public class ButtonDetachListener implements View.OnAttachStateChangeListener {
    public final DialogController controller;

    public ButtonDetachListener(DialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        controller.neutralButton.removeCallbacks(controller.buttonTranslator);
    }

}
