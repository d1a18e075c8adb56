/*
 * Wraps an Activity as a PopupPage whose equality and hash follow the wrapped activity, so two
 * holders for the same activity count as one page.
 */
package app.page;

import android.app.Activity;

import bk.PopupPage;

public class ActivityPageHolder extends PopupPage {
    public final Activity activity;

    public ActivityPageHolder(Activity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public int hashCode() {
        return this.activity.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ActivityPageHolder) {
            // Only another holder compares by activity; other objects fall back to PopupPage
            // equality.
            return ((ActivityPageHolder) other).activity.equals(this.activity);
        } else {
            return super.equals(other);
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void show() {
        // A second show while already visible sends no extra notification.
        if (!visible) {
            visible = true;
            notifyVisibilityChanged(true);
        }
    }
}
