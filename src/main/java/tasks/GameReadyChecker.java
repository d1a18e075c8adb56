package tasks;

import androidx.recyclerview.widget.RecyclerView;

import dialog.DialogPopup;
import dialog.ScrollToPositionTask;

/**
 * Runs once the dialog's list is laid out: brings the first selected item into view. kind names
 * the step the dialog asks for; the list dialog asks for 3.
 */
public final class GameReadyChecker implements Runnable {
    public final DialogPopup.DialogPopupBuilder builder;
    public final RecyclerView recyclerView;
    public final int kind;

    public GameReadyChecker(DialogPopup.DialogPopupBuilder builder, RecyclerView recyclerView, int kind) {
        this.builder = builder;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public void run() {
        // selectedItems is sorted before this runs, so the first is the lowest position.
        if (!builder.selectedItems.isEmpty()) {
            recyclerView.post(new ScrollToPositionTask(builder, builder.selectedItems.get(0)));
        }
    }
}
