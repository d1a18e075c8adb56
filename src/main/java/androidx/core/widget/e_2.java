package androidx.core.widget;

import app.scheduler.InitStage;

/**
 * A runnable the shrinker shared between several app jobs and placed in a library package; kind
 * selects the job and target is its object. Kind 4: release an init stage (InitStage.scheduleNow),
 * posted by KwaiActivityContext 3 s after the first resumed page for TTI_FINISHED.
 */
public final class e_2 implements Runnable {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((InitStage) target).scheduleNow();
                return;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
