package intercept;

import android.view.View;

import com.velbeno.gifshow.minigame.tellefen.view.TelleFenCloseAndMoreView;

import java.util.HashMap;

import com.dalrario.oversea.framework.datastore.file.FileManager;
import supplier.ValueSupplier;

import dialog.ButtonClickListener;
import dialog.DialogPopup;
import zt.game.activityui.ZtGameActivityUIComponent;

/**
 * A dialog button handler chosen by kind. Kind 0, the decline of the sign-in asked for before a
 * game starts, sends the game to the back as the close button does. Kind 1, the stay choice of the
 * retain-exit dialog, only reports the click; the game goes on. As a supplier (kind 1 on a file
 * manager) it gives the manager's data folder.
 */
public final class InterceptStartCallback implements ButtonClickListener, ValueSupplier {
    public final Object target;
    public final int kind;

    public InterceptStartCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onButtonClick(DialogPopup popup, View button) {
        if (kind == 0) {
            ((ZtGameActivityUIComponent) target).moveToBackAndNoAnim();
        } else if (kind == 1) {
            TelleFenCloseAndMoreView view = (TelleFenCloseAndMoreView) target;
            if (view.closeAndMoreListener != null) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("button_type", "continue");
                view.closeAndMoreListener.digDialogClick("retain_exit", params);
            }
        }
    }

    @Override
    public Object get() {
        return ((FileManager) target).loadDataDir();
    }
}
