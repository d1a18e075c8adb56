package com.velbeno.gifshow.init.tasks;

import com.kuaishou.android.security.base.exception.KSException;
import com.velbeno.utility.NativeLibraryLoader;

import security.SecurityErrors;
import drm.ErrorLogger;

import java.util.List;

/**
 * Loads the kwsgmain native library. Any Throwable is caught, and its message is formatted into a
 * KSException with code -777 that goes to SecurityErrors.report, so the caller carries on.
 */
public final class SecuritySoLoadRunnable implements Runnable {
    public static final SecuritySoLoadRunnable INSTANCE = new SecuritySoLoadRunnable();

    @Override
    public final void run() {
        try {
            NativeLibraryLoader.load("kwsgmain");
        } catch (Throwable t) {
            List<Exception> errors = SecurityErrors.ERRORS;
            SecurityErrors.report(new KSException(ErrorLogger.format(new Object[]{t.getMessage()}, 1, "nova app load securityso error [%s]", "format(format, *args)"), -777));
        }
    }
}
