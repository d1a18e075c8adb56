/*
 * Draws a wrapped drawable rotated by an angle derived from the drawable level, around a pivot
 * given either as a fraction of the inner bounds or in pixels. Most size, alpha, tint, padding and
 * visibility calls forward to the inner drawable held in RotatingDrawableState. The inner
 * drawable's invalidate and schedule requests are re-issued with this drawable as the source. The
 * state doubles as the ConstantState, so newDrawable builds a RotatingDrawable with the same
 * pivot, angle range and a fresh copy of the inner drawable.
 */
package app.widget2;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

public class RotatingDrawable extends Drawable implements Drawable.Callback {
    /**
     * Holds the inner drawable and rotation settings; after the no-argument constructor its
     * drawable is null and must be assigned before any method that reaches it runs.
     */
    public final RotatingDrawableState state;
    /**
     * Set on the first successful mutate so the inner drawable is mutated only once.
     */
    public boolean mutated;

    public RotatingDrawable() {
        this(null, null);
    }

    private RotatingDrawable(RotatingDrawableState constantState, Resources res) {
        super();
        this.state = new RotatingDrawableState(constantState, this, res);
    }

    @Override
    public boolean canApplyTheme() {
        if (state != null) {
           Objects.requireNonNull(state);
        }
        return super.canApplyTheme();
    }

    @Override
    public int getAlpha() {
        return state.drawable.getAlpha();
    }

    @Override
    public int getChangingConfigurations() {
        // Combines this drawable's own flags, the ones copied into the state and the inner
        // drawable's.
        return super.getChangingConfigurations()
                | state.changingConfigs
                | state.drawable.getChangingConfigurations();
    }

    @Override
    public int getIntrinsicHeight() {
        return state.drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return state.drawable.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        return state.drawable.getOpacity();
    }

    @Override
    public boolean isStateful() {
        return state.drawable.isStateful();
    }

    @Override
    public Drawable mutate() {
        if (!mutated && super.mutate() == this) {
            state.drawable.mutate();
            mutated = true;
        }
        return this;
    }

    @Override
    public ConstantState getConstantState() {
        // Whether the inner drawable has a ConstantState is checked once and cached; without one
        // null is returned, since newDrawable could not copy the inner drawable.
        if (!state.constantStateChecked) {
            state.hasConstantState = state.drawable.getConstantState() != null;
            state.constantStateChecked = true;
        }
        if (state.hasConstantState) {
            // Refreshed before the state is handed out so copies report the current configuration
            // flags.
            state.changingConfigs = getChangingConfigurations();
            return state;
        }
        return null;
    }

    @Override
    public boolean getPadding(Rect padding) {
        return state.drawable.getPadding(padding);
    }

    @Override
    public void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.drawable.setColorFilter(colorFilter);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        state.drawable.setTintList(tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        state.drawable.setTintMode(tintMode);
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // The inner drawable gets the same bounds, and draw rotates around those inner bounds.
        state.drawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public boolean onLevelChange(int level) {
        state.drawable.setLevel(level);
        onBoundsChange(getBounds());
        // Maps level 0..10000 linearly onto fromDegrees..toDegrees: with the defaults 0 and 360,
        // level 2500 gives 90 degrees and level 10000 gives 360.
        state.currentDegrees = state.fromDegrees
                + (state.toDegrees - state.fromDegrees) * (((float) level) / 10000.0f);
        invalidateSelf();
        return true;
    }

    @Override
    public boolean onStateChange(int[] state) {
        boolean changed = this.state.drawable.setState(state);
        onBoundsChange(getBounds());
        return changed;
    }

    @Override
    public void draw(Canvas canvas) {
        float px;
        float py;
        RotatingDrawableState rotateState = state;
        Drawable d = rotateState.drawable;
        Rect bounds = d.getBounds();
        int w = bounds.right - bounds.left;
        int h = bounds.bottom - bounds.top;
        // Relative pivots scale the inner size: for bounds 100 by 40 and the default 0.5, the
        // pivot sits 50, 20 from the top-left corner; absolute pivots are pixel offsets.
        if (rotateState.pivotXRelative) {
            px = ((float) w) * rotateState.pivotX;
        } else {
            px = rotateState.pivotX;
        }
        if (rotateState.pivotYRelative) {
            py = ((float) h) * rotateState.pivotY;
        } else {
            py = rotateState.pivotY;
        }

        // Saving and restoring keeps the rotation from affecting later drawing on the same canvas.
        int saveCount = canvas.save();
        canvas.rotate(rotateState.currentDegrees, bounds.left + px, bounds.top + py);
        d.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        state.drawable.setVisible(visible, restart);
        // The inner drawable's visibility is updated, but the result reports only whether this
        // drawable's own visibility changed.
        return super.setVisible(visible, restart);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(this, what);
        }
    }

    /**
     * Inflation and theming do nothing, so settings come only from the state defaults or a copied
     * state.
     */
    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) {
    }

    @Override
    public void applyTheme(Resources.Theme t) {
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, what, when);
        }
    }

    /**
     * Shared state and ConstantState; by default it rotates from 0 to 360 degrees about the centre
     * of the inner bounds.
     */
    public static final class RotatingDrawableState extends ConstantState {
        public int[] themeAttributes;
        public int changingConfigs;
        public boolean constantStateChecked;
        public boolean hasConstantState;

        public Drawable drawable;

        public boolean pivotXRelative = true;
        public float pivotX = 0.5F;
        public boolean pivotYRelative = true;
        public float pivotY = 0.5f;
        public float fromDegrees;
        public float toDegrees = 360.0F;
        public float currentDegrees;


        @Override
        public boolean canApplyTheme() {
            return false;
        }

        @Override
        public int getChangingConfigurations() {
            return changingConfigs;
        }

        @Override
        public Drawable newDrawable() {
            return new RotatingDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new RotatingDrawable(this, res);
        }

        public RotatingDrawableState(RotatingDrawableState state, RotatingDrawable owner, Resources res) {
            super();
            // With no source the defaults stay and drawable is null; with one, the source's inner
            // drawable must have a ConstantState, which getConstantState checks before handing
            // this state out.
            if (state != null) {
                themeAttributes = state.themeAttributes;
                changingConfigs = state.changingConfigs;
                if (res != null) {
                    drawable = state.drawable.getConstantState().newDrawable(res);
                } else {
                    drawable = state.drawable.getConstantState().newDrawable();
                }
                // The copy reports to its new owner, and its bounds and level are copied so it
                // draws at the same angle straight away.
                drawable.setCallback(owner);
                drawable.setBounds(state.drawable.getBounds());
                drawable.setLevel(state.drawable.getLevel());
                pivotXRelative = state.pivotXRelative;
                pivotX = state.pivotX;
                pivotYRelative = state.pivotYRelative;
                pivotY = state.pivotY;
                fromDegrees = state.fromDegrees;
                toDegrees = state.toDegrees;
                currentDegrees = state.currentDegrees;
                // A copied state is known to be shareable, so getConstantState skips its check.
                hasConstantState = true;
                constantStateChecked = true;
            }
        }
    }

}
