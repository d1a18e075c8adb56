package common;

import android.view.View;

import dialog.ButtonClickListener;
import dialog.DialogPopup;

/**
 * The cancel button of the account error popup: nothing is done beyond the popup's own dismiss.
 */
public final class AppConstants implements ButtonClickListener {
    public static final AppConstants instance = new AppConstants();

    @Override
    public void onButtonClick(DialogPopup popup, View button) {
    }
}
