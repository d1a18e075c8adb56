/*
 * A dialog with the game_error_dialog style that sizes its window before inflating
 * dialog_game_error. It then exposes the title and confirm text views as public fields for callers
 * to fill.
 */
package game.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import app.util7.DisplayUtils;
import com.kwai.frog.game.combus.widgets.FrogTextView;
import com.torrotra.snaplaycoin.R;

public class TelleFenErrorDialog extends Dialog {

    public FrogTextView titleView;
    public FrogTextView sureView;

    public TelleFenErrorDialog(Context context) {
        super(context, R.style.game_error_dialog);
        Window window = getWindow();
        if(window != null) {
            // Clearing the decor padding lets the layout reach the full width set below.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (getContext() != null) {
                // The width is the smaller of DisplayUtils.getScreenHeight and the display's
                // widthPixels; with 1080 and 1920 it becomes 1080.
                layoutParams.width = Math.min(DisplayUtils.getScreenHeight(getContext()),
                        getContext().getResources().getDisplayMetrics().widthPixels);
            }
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        // findViewById below only finds views after this layout is set, so this call must come
        // first.
        setContentView(R.layout.dialog_game_error);

        titleView = findViewById(R.id.tv_title_tellefen_error);
        sureView =findViewById(R.id.tv_sure_tellefen_error);
    }
}
