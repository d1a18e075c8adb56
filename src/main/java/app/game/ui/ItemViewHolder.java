/*
 * Plain view holder for GameListAdapter rows, adding nothing to its base class.
 */
package app.game.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public ItemViewHolder(View itemView) {
      super(itemView);
   }
}
