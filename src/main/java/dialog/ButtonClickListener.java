/*
 * Callback the dialog invokes with itself and the clicked button view.
 */
package dialog;

import android.view.View;

public interface ButtonClickListener {

    void onButtonClick(final DialogPopup popup, final View button);

}
