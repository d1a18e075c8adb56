/*
 * Row click handler for GameListAdapter: logs the click, passes the dialog, view and current
 * position to the builder's indexed listener, then dismisses the dialog with code 4.
 */
package app.game.ui;

import android.view.View;

import com.velbeno.gifshow.autolog.AutoLogHelper;

public final class ItemClickListener implements View.OnClickListener {
    public final GameListAdapter adapter;
    public final ItemViewHolder viewHolder;

    public ItemClickListener(ItemViewHolder vh, GameListAdapter adapter) {
        this.viewHolder = vh;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        AutoLogHelper.logViewOnClick(v);
        // Read at click time, so it reflects moves since binding; it is -1 while the row is being
        // removed.
        int position = this.viewHolder.getAdapterPosition();
        this.adapter.pageConfig.indexedClickListener.onClick(this.adapter.pageConfig.dialog, v, position);
        this.adapter.pageConfig.dialog.dismiss(4);
    }
}
