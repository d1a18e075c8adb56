/*
 * Clips a RecyclerView's drawing to a rounded rectangle whose top and bottom corners can use
 * different radii. The constructor schedules the path build to run after layout, because the
 * measured width and height are zero before the view is measured. onDraw then applies the stored
 * rect and path to the canvas on every draw, so the clip follows whatever the last build produced.
 * A draw that happens before the build clips to an empty rect.
 */
package popup.sheet;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.library.widget.popup.common.WidgetUtils;

public final class RoundedClipItemDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;
    public final float topRadius;
    public final float bottomRadius;
    /**
     * Set to the list's measured bounds after layout; empty until then.
     */
    public RectF rect;
    public Path clipPath;

    public RoundedClipItemDecoration(RecyclerView recyclerView, float topRadius, float bottomRadius) {
        this.recyclerView = recyclerView;
        this.topRadius = topRadius;
        this.bottomRadius = bottomRadius;
        this.rect = new RectF();
        this.clipPath = new Path();
        // Builds the clip path once the list has been measured: top corners use topRadius, bottom corners bottomRadius
        WidgetUtils.runAfterLayout(recyclerView, new Runnable() {
            @Override
            public void run() {
                RoundedClipItemDecoration.this.rect.set(0.0F, 0.0F, (float) RoundedClipItemDecoration.this.recyclerView.getMeasuredWidth(), (float) RoundedClipItemDecoration.this.recyclerView.getMeasuredHeight());
                // Resetting first keeps a second build from adding another rectangle to the same
                // path.
                RoundedClipItemDecoration.this.clipPath.reset();
                // addRoundRect takes eight values, an x and a y radius per corner in the order
                // top-left, top-right, bottom-right, bottom-left. The first four values therefore
                // shape the top corners and the last four shape the bottom corners.
                RoundedClipItemDecoration.this.clipPath.addRoundRect(RoundedClipItemDecoration.this.rect, new float[]{
                    RoundedClipItemDecoration.this.topRadius, RoundedClipItemDecoration.this.topRadius, RoundedClipItemDecoration.this.topRadius, RoundedClipItemDecoration.this.topRadius, 
                    RoundedClipItemDecoration.this.bottomRadius, RoundedClipItemDecoration.this.bottomRadius, RoundedClipItemDecoration.this.bottomRadius, RoundedClipItemDecoration.this.bottomRadius
                }, Path.Direction.CCW);
            }
        });
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Intersecting the plain bounds with the rounded path limits drawing to the outline that
        // was built after layout.
        c.clipRect(this.rect);
        c.clipPath(this.clipPath);
    }
}
