/*
 * When the list stops scrolling, this listener reports each attached child that carries a
 * batch-show tag to the shared BatchShowLogger and then flushes it. Every state change is stored
 * on the logger. On idle it also clears pending items and drops queued handler messages with code
 * 4097.
 */
package recycler.scroll;

import androidx.recyclerview.widget.RecyclerView;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.recycler.BatchShowLogger;

public class LogScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The logger's scrollState, pendingItems, handler and recyclerView are all read or changed
     * here.
     */
    public final BatchShowLogger holder;

    public LogScrollListener(BatchShowLogger holder) {
        this.holder = holder;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        BatchShowLogger holder = this.holder;
        holder.scrollState = newState;
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Pending items from the scroll are dropped because the idle pass below reports the
            // visible children directly.
            holder.pendingItems.clear();
            holder.handler.removeMessages(4097);
            // once scrolling stops, log every visible child tagged for batch show
            if (holder.scrollState == 0 && holder.batchShowEnabled) {
                // Only the views that are attached right now are checked, not every adapter item.
                for (int i = 0; i < holder.recyclerView.getChildCount(); i++) {
                    Object tag = holder.recyclerView.getChildAt(i).getTag(R.id.tag_log_item_batch_show);
                    if (tag instanceof BatchShowLogger.LogItem) {
                        BatchShowLogger.LogItem boundaryItem = (BatchShowLogger.LogItem) tag;
                        holder.logItemShow(boundaryItem, false);
                    }
                }
                holder.flush();
            }
        }
    }
}
