/*
 * Shared click listener whose action depends on kind: 0 finishes a BaseGameEngineActivity through
 * its static finishOnClick, and any other value treats target as a KwaiActionBar and handles its
 * left button.
 */
package game.bridge;

import android.app.Activity;
import android.view.View;

import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;
import com.velbeno.gifshow.widget.KwaiActionBar;

public final class DialogButtonListener implements View.OnClickListener {
    public final Object target;
    /**
     * kind decides which type target is cast to in onClick, so a target of the wrong type throws
     * ClassCastException on click.
     */
    public final int kind;

    public DialogButtonListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseGameEngineActivity.finishOnClick((BaseGameEngineActivity) this.target, view);
                return;
            default:
                KwaiActionBar kwaiActionBar = (KwaiActionBar) this.target;
                // defaultLeftClick takes priority over leftClickListener. If the context is not an
                // Activity, the failure is swallowed and nothing happens.
                if (kwaiActionBar.defaultLeftClick) {
                    try {
                        ((Activity) kwaiActionBar.getContext()).onBackPressed();
                        return;
                    } catch (Throwable unused) {
                        return;
                    }
                }
                // Reached only when defaultLeftClick is false; if leftClickListener is also null,
                // the click does nothing.
                View.OnClickListener onClickListener = kwaiActionBar.leftClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
        }
    }
}
