/*
 * Runnable that scrolls a dialog's list to a position through the layout manager stored in the
 * builder. onPopupCreate fills that field whenever a list view exists.
 */
package dialog;

public final class ScrollToPositionTask implements Runnable {
    public final DialogPopup.DialogPopupBuilder dialog;
    public final int position;

    @Override
    public final void run() {
        DialogPopup.DialogPopupBuilder builder = dialog;
        int position = this.position;
        builder.layoutManager.scrollToPosition(position);
    }

    public ScrollToPositionTask(DialogPopup.DialogPopupBuilder dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }
}
