/*
 * Runs one of three jobs chosen by an integer kind, casting the shared payload to the type that
 * job needs. Kind 1 reports a frequency-exceeded failure to an upload listener, and kind 2 deletes
 * a file. Every other kind runs a dex2oat bookkeeping step that writes a run count, a timestamp
 * and a state flag to preferences. That last job shares static state with AnrFixSwitchCache and
 * Dex2OatInitData: the switch value is cached after its first read, and threadRunning blocks
 * re-entry while the switch is on.
 */
package app.game3;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.kwai.logger.upload.ObiwanUploadListener;
import com.kwai.logger.upload.internal.UploadState;
import com.velbeno.gifshow.init.module.Dex2OatInitData;
import com.velbeno.gifshow.init.module.Dex2OatInitModule;

import app.devinfo2.AnrFixSwitchCache;
import app.stability.crash.CrashLogProcessor;
import uploadlog.UploadErrorCode;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import fileutil.FileDeleter;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundTask implements Runnable {
    public final Object payload;
    /**
     * Values 1 and 2 select the listener and file jobs, and any other value selects the dex2oat
     * job; a payload of the wrong type makes the cast in run() throw ClassCastException.
     */
    public final int kind;
    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                ObiwanUploadListener listener = (ObiwanUploadListener) payload;
                AtomicBoolean exceedFlag = UploadState.exceedFlag;
                // The failure code and message both come from FREQUENCE_EXCEED, so the listener
                // can tell this apart from other upload errors.
                listener.onFailure(UploadErrorCode.FREQUENCE_EXCEED.getErrCode(), UploadErrorCode.FREQUENCE_EXCEED.getErrMsg());
                return;
            }
            case 2: {
                File handle = (File) payload;
                CrashLogProcessor crashLogProcessor = CrashLogProcessor.processor;
                // A null payload throws here, before anything is deleted.
                Intrinsics.checkNotNullParameter(handle, "$zipDir");
                FileDeleter.delete(handle);
                return;
            }
            default: {
                // A null or wrongly typed payload fails here, before any shared state changes.
                Objects.requireNonNull((Dex2OatInitModule) payload);
                Boolean cached = AnrFixSwitchCache.enabled;
                boolean counted = false;
                // Reads the switch only while the cache is empty and defaults to false; the boxed
                // result is non-null, so later runs reuse it.
                if (cached == null) {
                    AnrFixSwitchCache.enabled = SwitchManager.instance.getBoolean("enableAnrFixIn9710", false);
                }
                Boolean enabled = AnrFixSwitchCache.enabled;
                // With the ANR fix switched on, skip once the thread is already marked running
                if (!(enabled != null ? !enabled.booleanValue() : true) && Dex2OatInitData.threadRunning) {
                    return;
                }
                if (Dex2OatInitData.config.shouldRun()) {
                    Dex2OatInitData.threadRunning = true;
                    // The stored count goes up by one on each counted run, for example from 3 to
                    // 4; a missing key counts from 0, so the first run stores 1.
                    int i = Dex2OatInitData.prefs.getInt(Dex2OatInitData.config.getCountKey(), 0);
                    Dex2OatInitData.prefs.edit().putInt(Dex2OatInitData.config.getCountKey(), i + 1).apply();
                    counted = true;
                } else {
                    Dex2OatInitData.threadRunning = false;
                }
                // This runs whether or not shouldRun() passed, and the state is 1 only when the
                // count was bumped.
                Dex2OatInitData.prefs.edit().putLong(Dex2OatInitData.config.getLastTimeKey(), System.currentTimeMillis()).putInt(Dex2OatInitData.config.getStateKey(), counted ? 1 : 0).apply();
                return;
            }
        }
    }


    public BackgroundTask(Object p, int i) {
        kind = i;
        payload = p;
    }
}
