package opacity;

import com.kwai.frog.game.combus.log.ZtGameLog;

/**
 * Told when an activity made translucent has finished drawing so (the system's translucent
 * conversion callback); the restart that follows does not wait for it.
 */
public final class TranslucentCallback {
    public static final TranslucentCallback INSTANCE = new TranslucentCallback();

    private TranslucentCallback() {
    }

    public void onTranslucentConversionComplete(boolean drawComplete) {
        ZtGameLog.d("ActivityOpacityHelper", "onTranslucentConversionComplete: " + drawComplete);
    }
}
