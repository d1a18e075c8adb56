/*
 * Proxy handler that caches the result of getCurrentModeType in the foundation preferences under
 * "ui_mode". Every other call passes straight to the wrapped target.
 */
package channel;

import android.content.SharedPreferences;

import abtest.FoundationPreferenceHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ModeTypeProxyHandler implements InvocationHandler {
    public final Object target;

    public ModeTypeProxyHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        Object target = this.target;
        Object result;
        if (method.getName().equals("getCurrentModeType")) {
            FoundationPreferenceHelper.keys.add("UiMode");
            SharedPreferences sharedPreferences = FoundationPreferenceHelper.preferences;
            // Only mode types in 1..15 are taken from or written to the cache.
            int cachedMode = sharedPreferences.getInt("ui_mode", -1);
            // Once a valid value is stored, the real method is no longer called. For example, a
            // stored 3 is returned as 3 even if the target would now answer otherwise.
            if (cachedMode >= 1 && cachedMode <= 15) {
                result = cachedMode;
            } else {
                int modeType = (Integer) method.invoke(target, objArr);
                // An out-of-range answer such as 0 is returned but not stored, so each later call
                // queries the target again.
                if (modeType >= 1 && modeType <= 15) {
                    androidx.appcompat.widget.e_2.putInt(sharedPreferences, "ui_mode", modeType);
                }
                result = modeType;
            }
        } else {
            result = method.invoke(target, objArr);
        }
        return result;
    }
}
