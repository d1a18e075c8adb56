package diff;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Applies a list diff to an adapter. Inserts, removals and moves go to the adapter at once;
 * changed rows are gathered into one range that dispatchChange sends. An insert at the top
 * keeps a list that showed its first row at the top.
 */
public class RecyclerUpdateCallback implements ListUpdateCallback {
    private final RecyclerView.Adapter<?> mAdapter;
    private final RecyclerView mRecyclerView;
    /** True while changed rows wait for dispatchChange. */
    public boolean pendingChange;
    private int mChangeStart;
    private int mChangeEnd;

    public RecyclerUpdateCallback(RecyclerView.Adapter<?> adapter, RecyclerView recyclerView) {
        mAdapter = adapter;
        mRecyclerView = recyclerView;
    }

    @Override
    public void onInserted(int position, int count) {
        boolean atTop = position == 0 && mRecyclerView != null && !mRecyclerView.canScrollVertically(-1);
        mAdapter.notifyItemRangeInserted(position, count);
        if (atTop) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onRemoved(int position, int count) {
        mAdapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        mAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        if (!pendingChange) {
            pendingChange = true;
            mChangeStart = position;
            mChangeEnd = position + count;
        } else {
            mChangeStart = Math.min(mChangeStart, position);
            mChangeEnd = Math.max(mChangeEnd, position + count);
        }
    }

    /**
     * Sends the gathered changed rows, with the given payload.
     */
    public void dispatchChange(int payload) {
        if (mChangeEnd > mChangeStart) {
            mAdapter.notifyItemRangeChanged(mChangeStart, mChangeEnd - mChangeStart, payload);
        }
        mChangeStart = 0;
        mChangeEnd = 0;
    }
}
