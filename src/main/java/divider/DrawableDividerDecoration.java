/*
 * Draws a divider drawable in the gap below each RecyclerView row except the last. getItemOffsets
 * reserves the drawable's intrinsic height under each row, and onDraw paints the drawable into
 * that space across the parent's padded width. Both use isLast, so a row gets a gap exactly when
 * it gets a divider.
 */
package divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable, at its intrinsic height, below every row but the last.
 */
public final class DrawableDividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable mDivider;

    public DrawableDividerDecoration(Drawable divider) {
        this.mDivider = divider;
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter, every row counts as last, so no gaps or dividers appear.
        return adapter == null || parent.getChildAdapterPosition(view) >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // The divider goes below the margin: bottom 300 with margin 8 and a 2 px drawable
            // gives bounds 308 to 310.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(canvas);
        }
    }
}
