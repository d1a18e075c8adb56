/*
 * Runnable that recreates an activity that is not finishing, unless ActivityStateChecker.recreate
 * returns true for it.
 */
package app.compat2;

import android.app.Activity;

public final class RecreateTask implements Runnable {

    public final Activity activity;

    public RecreateTask(Activity activity) {
        this.activity = activity;
    }

    public void run() {
        if (!this.activity.isFinishing() && !ActivityStateChecker.recreate(this.activity)) {
            this.activity.recreate();
        }
    }

}
