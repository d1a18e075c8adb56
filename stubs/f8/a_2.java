// Stand-in for the social SDK's crash shield under its shrunk name (f8): hands on to the served CrashShieldHandler.
package f8;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class a_2 {
    private a_2() {
    }

    public static void a(Throwable error, Object owner) {
        CrashShieldHandler.handleThrowable(error, owner);
    }

    public static boolean b(Object owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }
}
