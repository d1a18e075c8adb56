/*
 * Click handler whose action is picked by a type code fixed at construction. Type 0 treats the
 * target as a ComponentNetwork and asks its host to finish the activity. Any other type treats the
 * target as a DialogController and cancels its dialog.
 */
package app.game.ui;

import android.view.View;

import app.dialog2.DialogController;
import com.kwai.frog.game.engine.adapter.activitywrapper.GameProcessMessageHandler;

public final class ButtonClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final Object target;
    public ButtonClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The target cast depends on type, so a mismatched pair fails with ClassCastException at
        // click time.
        switch (this.type) {
            case 0:
            GameProcessMessageHandler host = ((ComponentNetwork)this.target).mHost;
                // With no host the click does nothing.
                if (host != null) {
                    host.finishActivity();
                }
            break;
            default:
                ((DialogController)this.target).dialog.cancel();
            break;
        }
    }
}
