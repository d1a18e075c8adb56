/*
 * Proxies a package-manager-style target and forwards every call to it, recovering failures of
 * only two lookups. When getApplicationInfo or getPackageInfo fails, the failure is rethrown
 * unless f_2.diedWithSystemServer accepts the throwable. For application info, it is also rethrown
 * when bit 0x80 of the flags argument is set. Otherwise the failure is printed and a placeholder
 * is returned. Each placeholder is built on first need and reused for every later failure, so all
 * callers share one instance. Any other method is forwarded, and rethrow unwraps the target's
 * exception.
 */
package app.reflect;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;

import com.facebook.datasource.f_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PackageInfoProxyHandler implements InvocationHandler {
    public Object target;
    public PackageInfo fakePackageInfo;
    public ApplicationInfo fakeApplicationInfo;

    public PackageInfoProxyHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
            throws IllegalAccessException, InvocationTargetException {
        if ("getApplicationInfo".equals(method.getName())) {
            try {
                return method.invoke(target, args);
            } catch (Throwable throwable) {
                int sdk = Build.VERSION.SDK_INT;
                // PREVIEW_SDK_INT only exists from API 23, so older releases count as non-preview
                // (0).
                int sdkPreview = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? Build.VERSION.PREVIEW_SDK_INT
                        : 0;
                long flag = 0;
                // From API 33 on the flags argument is a long
                if (sdk >= Build.VERSION_CODES.TIRAMISU || (sdk == Build.VERSION_CODES.S_V2 && sdkPreview > 0)) {
                    if (args != null && args.length > 1) {
                        flag = ((Long) args[1]).longValue();
                    }
                    // Example: flags 0x81 gives 0x81 & 0x80 = 0x80, so the original failure
                    // reaches the caller; flags 0 falls through to the placeholder path.
                    if ((flag & 0x80L) != 0L) {
                        throw rethrow(throwable);
                    }
                } else {
                    int intFlag = 0;
                    if (args != null && args.length > 1) {
                        intFlag = ((Integer) args[1]).intValue();
                    }
                    if ((intFlag & 0x80) != 0) {
                        throw rethrow(throwable);
                    }
                }

                // This check runs after the flag test and gets the throwable exactly as caught,
                // before rethrow unwraps it.
                if (!f_2.diedWithSystemServer(throwable)) {
                    throw rethrow(throwable);
                }
                throwable.printStackTrace();
                // The placeholder uses empty strings and an empty Bundle rather than nulls, so
                // readers of these fields get blank values instead of a NullPointerException.
                if (fakeApplicationInfo == null) {
                    fakeApplicationInfo = new ApplicationInfo();
                    fakeApplicationInfo.metaData = new Bundle();
                    fakeApplicationInfo.taskAffinity = "";
                    fakeApplicationInfo.permission = "";
                    fakeApplicationInfo.processName = "";
                    fakeApplicationInfo.className = "";
                    fakeApplicationInfo.sourceDir = "";
                    fakeApplicationInfo.dataDir = "";
                    fakeApplicationInfo.packageName = "";
                    fakeApplicationInfo.name = "";
                }
                return fakeApplicationInfo;
            }
        }
        if ("getPackageInfo".equals(method.getName())) {
            try {
                return method.invoke(target, args);
            } catch (Throwable throwable) {
                if (!f_2.diedWithSystemServer(throwable)) {
                    throw rethrow(throwable);
                }
                throwable.printStackTrace();
                if (fakePackageInfo == null) {
                    fakePackageInfo = new PackageInfo();
                    fakePackageInfo.versionName = "";
                    fakePackageInfo.packageName = "";
                    fakePackageInfo.activities = new ActivityInfo[0];
                    fakePackageInfo.services = new ServiceInfo[0];
                    fakePackageInfo.providers = new ProviderInfo[0];
                    fakePackageInfo.receivers = new ActivityInfo[0];
                    fakePackageInfo.sharedUserId = "";
                }
                return fakePackageInfo;
            }
        }
        // Other methods are forwarded; the target's own exception is thrown as is.
        try {
            // Only InvocationTargetException is caught here; IllegalAccessException leaves through
            // the throws clause.
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        }
    }

    /**
     * This never returns: an InvocationTargetException with a cause is replaced by that cause, and
     * the erased cast lets checked exceptions pass undeclared. The RuntimeException return type
     * lets callers write throw rethrow(...) so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        if (t instanceof InvocationTargetException && t.getCause() != null) {
            t = t.getCause();
        }
        throw (T) t;
    }
}
