package androidx.core.widget;

import yoda.bridge.BridgeInfoProvider;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaInitConfig;
import com.velbeno.gifshow.webview.yoda.KwaiYoda;
import com.velbeno.gifshow.webview.yoda.YodaInitCallback;

import java.lang.ref.WeakReference;
import java.util.List;

import app.scheduler.InitStage;

/**
 * A runnable the shrinker shared between several app jobs and placed in a library package; kind
 * selects the job and target is its object. Kind 4: release an init stage (InitStage.scheduleNow),
 * posted by KwaiActivityContext at the first resumed page for LAUNCH_FINISH, 3 s later for
 * TTI_FINISHED. Kind 7: start the web container with its config (target), posted once by
 * KwaiYoda.startInit; then KwaiYoda counts as started, its waiters wake and its callbacks run.
 */
public final class e_2 implements Runnable {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private static void finishYodaInit() {
        KwaiYoda.initLock.lock();
        try {
            KwaiYoda.initialized = true;
            KwaiYoda.initCondition.signalAll();
        } finally {
            KwaiYoda.initLock.unlock();
        }
        List<WeakReference<YodaInitCallback>> callbacks;
        synchronized (KwaiYoda.class) {
            callbacks = KwaiYoda.initCallbacks;
            KwaiYoda.initCallbacks = null;
        }
        if (callbacks != null) {
            for (WeakReference<YodaInitCallback> reference : callbacks) {
                YodaInitCallback callback = reference.get();
                if (callback != null) {
                    callback.onInitFinished();
                }
            }
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((InitStage) target).scheduleNow();
                return;
            case 7:
                Yoda.get().init((YodaInitConfig) target);
                // the pages' calls that no web view function takes go to the bridge center
                Yoda.get().getEvveTraHandler().infoSources.add(new BridgeInfoProvider());
                finishYodaInit();
                return;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
