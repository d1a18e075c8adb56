package callback;

import com.kuaishou.android.security.base.exception.KSException;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.lib.ksnsc.NSCFacade;

import app.runtime.IpcLogSink;
import security.SecurityErrors;

/**
 * The callback start-up hands the security SDK and the inline native hook: a failed SDK start is
 * kept with the SDK's other errors; the hook's result is kept under the "QNH" config key, and a
 * result from 1000 up is reported as a caught exception.
 */
public final class SecurityCallback implements security.SecurityCallback, NSCFacade.NSCallback {

    @Override
    public void onSecuriySuccess() {
    }

    @Override
    public void onSeucrityError(KSException error) {
        SecurityErrors.report(error);
    }

    @Override
    public void onResult(int code, String message) {
        IpcLogSink.putConfig("QNH", "hwk-ink-" + code);
        if (code >= 1000) {
            CrashReporter.logException(message);
        }
    }
}
