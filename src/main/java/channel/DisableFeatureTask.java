/*
 * Runnable that calls HeapTrimmer.INSTANCE.install(false); the constructor ignores its Context.
 */
package channel;

import android.content.Context;

import app.setting2.HeapTrimmer;

public final class DisableFeatureTask implements Runnable {
    @Override
    public final void run() {
        HeapTrimmer.INSTANCE.install(false);
    }

    public DisableFeatureTask(Context context) {
    }
}
