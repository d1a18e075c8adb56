/*
 * RecyclerView adapter that shows a sheet dialog builder's items, one row per item, each inflated
 * from the builder's layout resource. On bind, each row's text view is recolored from the stored
 * color string and titled with the item's text. When the builder has an indexed click listener,
 * every created row gets an ItemClickListener. That listener reports the row position and then
 * dismisses the dialog.
 */
package app.game.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrotra.snaplaycoin.R;

import app.util7.ActivityContentHelper;
import popup.sheet.SheetDialog;
import popup.sheet.SheetItem;

public final class GameListAdapter extends RecyclerView.Adapter {
   public final SheetDialog.SheetBuilder pageConfig;
   public final String textColor;

   public GameListAdapter(SheetDialog.SheetBuilder pageConfig, String textColor) {
      this.pageConfig = pageConfig;
      this.textColor = textColor;
   }

   @Override
   public int getItemCount() {
      return this.pageConfig.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ItemViewHolder itemHolder = (ItemViewHolder)holder;
      View itemView = itemHolder.itemView;
      SheetItem item;
      // Out-of-range positions bind a null item, which clears the title instead of throwing.
      if (position >= 0 && position < this.getItemCount()) {
         item = this.pageConfig.items.get(position);
      } else {
         item = null;
      }

      // Rows whose layout has no R.id.item view are left untouched.
      TextView textView = (TextView)itemView.findViewById(R.id.item);
      if (textView != null) {
         // The color string is parsed on every bind, and Color.parseColor throws
         // IllegalArgumentException for an unrecognized format such as an empty string.
         textView.setTextColor(Color.parseColor(this.textColor));
      }

      if (textView != null) {
         CharSequence title;
         if (item != null) {
            title = item.text;
         } else {
            title = null;
         }

         textView.setText(title);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ActivityContentHelper.inflate(LayoutInflater.from(parent.getContext()), this.pageConfig.layoutRes, parent, false);
      ItemViewHolder holder = new ItemViewHolder(view);
      // This check lets ItemClickListener call the builder's listener without its own null test;
      // without a listener, rows get no click handling from the adapter.
      if (this.pageConfig.indexedClickListener != null) {
         view.setOnClickListener(new ItemClickListener(holder, this));
      }

      return holder;
   }
}
