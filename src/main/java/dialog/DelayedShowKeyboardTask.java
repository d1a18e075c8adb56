/*
 * Runnable that opens the soft keyboard for a dialog's input field after a delay. DialogPopup
 * schedules it once the input has been laid out, passing a delay of 100 ms when the popup is added
 * to the window and 0 ms otherwise.
 */
package dialog;

import android.os.Handler;
import android.widget.EditText;

import com.kwai.library.widget.popup.common.WidgetUtils;

public final class DelayedShowKeyboardTask implements Runnable {

    public final DialogPopup dialog;

    public final long delay;

    /**
     * Reads popup.editText when it runs, not when it is built, so it needs onPopupCreate to have
     * assigned the field first.
     */
    @Override
    public final void run() {
        DialogPopup popup = dialog;
        long delay = this.delay;
        EditText editText = popup.editText;
        Handler handler = WidgetUtils.MAIN_HANDLER;
        Runnable showAction = new WidgetUtils.ShowKeyboardRunnable(editText);
        WidgetUtils.MAIN_HANDLER.postDelayed(showAction, delay);
    }

    public DelayedShowKeyboardTask(DialogPopup dialog, long delay) {
        super();
        this.dialog = dialog;
        this.delay = delay;
    }

}
