package widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.velbeno.gifshow.autolog.AutoLogHelper;

/**
 * A click on a popup's control, chosen by kind: kind 0 closes the popup (the target view) by taking
 * it off its parent.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final View mTarget;
    public final int mKind;

    public ViewClickListener(View target, int kind) {
        this.mTarget = target;
        this.mKind = kind;
    }

    @Override
    public void onClick(View v) {
        AutoLogHelper.logViewOnClick(v);
        if (mKind == 0) {
            ViewParent parent = mTarget.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mTarget);
            }
        }
    }
}
