/*
 * On Android 10 and later, init() swaps the cached "phone" and "iphonesubinfo" binders in
 * ServiceManager's sCache for dynamic proxies. Each binder proxy (BinderProxyHandler) forwards
 * calls to the real binder, but answers queryLocalInterface with an interface proxy, which the
 * AIDL Stub.asInterface pattern then hands back to callers. That interface proxy is driven by an
 * InterfaceHandler subclass holding the real asInterface result. It returns null for IMEI, MEID,
 * device ID, subscriber ID and ICC serial calls, derives the network type from
 * ConnectivityManager, and turns failures of other forwarded calls into default values.
 */
package channel;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;

import com.velbeno.gifshow.init.tasks.BaseInitTask;

import app.device.DeviceInfo2;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

public class PhoneHookModule extends BaseInitTask {
    public static final int FALLBACK_VALUE;

    static {
        FALLBACK_VALUE = 0;
    }

    /**
     * Holder idiom: the singleton is created when InstanceHolder is first accessed, and the
     * private constructor leaves this the only instance.
     */
    public static final class InstanceHolder {
        public static final PhoneHookModule INSTANCE = new PhoneHookModule();
    }

    private PhoneHookModule() {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getModuleName() {
        return "HookInitModule";
    }

    @Override
    public void init() {
        // Below API 29 nothing is replaced and the real telephony binders stay in the cache.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        try {
            Class<?> cls = Class.forName("android.os.ServiceManager");
            // ServiceManager and its getService(String) are hidden APIs reached only by
            // reflection; both lookups use this one static method.
            Method declaredMethod = cls.getDeclaredMethod("getService", new Class[]{String.class});
            IBinder phoneBinder = (IBinder) declaredMethod.invoke(null, new Object[]{"phone"});
            IBinder subInfoBinder = (IBinder) declaredMethod.invoke(null, new Object[]{"iphonesubinfo"});
            // The proxies implement only IBinder and use ServiceManager's class loader, so they
            // can sit in sCache where an IBinder is expected.
            IBinder phoneProxy = (IBinder) Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{IBinder.class}, new TelephonyProxy(phoneBinder));
            IBinder subInfoProxy = (IBinder) Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{IBinder.class}, new PhoneSubInfoProxy(subInfoBinder));
            Field declaredField = cls.getDeclaredField("sCache");
            declaredField.setAccessible(true);
            // sCache is the static name-to-binder map; put replaces the existing entries. Any
            // failure before this point is printed and leaves the cache unchanged.
            Map map = (Map) declaredField.get(null);
            map.put("phone", phoneProxy);
            map.put("iphonesubinfo", subInfoProxy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class TelephonyProxy extends BinderProxyHandler {
        public TelephonyProxy(IBinder binder) {
            super(binder, "com.android.internal.telephony.ITelephony$Stub", "com.android.internal.telephony.ITelephony");
        }

        @Override
        public InterfaceHandler createHandler(IBinder binder, Class<?> cls) {
            return new TelephonyHandler(binder, cls);
        }
    }

    /**
     * Invocation handler for the binder-level proxy. It keeps the real binder, the Stub and
     * interface classes resolved by name, and the InterfaceHandler built from them.
     */
    public static abstract class BinderProxyHandler implements InvocationHandler {
        public InterfaceHandler handler;
        public IBinder binder;
        public Class<?> stubClass;
        public Class<?> interfaceClass;

        public abstract InterfaceHandler createHandler(IBinder binder, Class<?> cls);

        public BinderProxyHandler(IBinder binder, String stubClassName, String interfaceClassName) {
            this.binder = binder;
            try {
                this.stubClass = Class.forName(stubClassName);
                this.interfaceClass = Class.forName(interfaceClassName);
                // createHandler runs inside this constructor, so subclasses must not rely on their
                // own fields in it. If either class name fails to resolve, handler and
                // interfaceClass remain null.
                this.handler = createHandler(binder, this.stubClass);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
            // Stub.asInterface calls queryLocalInterface on the binder and uses a non-null result
            // as the interface. Returning a proxy that implements IBinder, IInterface and the
            // telephony interface therefore routes typed calls to the InterfaceHandler.
            if ("queryLocalInterface".equals(method.getName())) {
                return Proxy.newProxyInstance(proxy.getClass().getClassLoader(), new Class[]{IBinder.class, IInterface.class, this.interfaceClass}, this.handler);
            }
            // Every other IBinder method, such as transact, goes straight to the real binder.
            return method.invoke(this.binder, args);
        }
    }

    public static abstract class InterfaceHandler implements InvocationHandler {
        public Object target;

        public InterfaceHandler(IBinder binder, Class<?> cls) {
            try {
                // The Stub's static asInterface, called on the real binder, gives the ordinary
                // remote implementation that unmatched calls are forwarded to; if reflection
                // fails, target stays null.
                this.target = cls.getDeclaredMethod("asInterface", new Class[]{IBinder.class}).invoke(null, new Object[]{binder});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class PhoneSubInfoHandler extends InterfaceHandler {
        public PhoneSubInfoHandler(IBinder binder, Class<?> cls) {
            super(binder, cls);
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Identifier queries on IPhoneSubInfo return null without reaching the service.
            if ("getIccSerialNumberForSubscriber".equals(method.getName())) {
                return null;
            }
            if ("getDeviceIdForPhone".equals(method.getName())) {
                return null;
            }
            if ("getSubscriberIdForSubscriber".equals(method.getName())) {
                return null;
            }
            try {
                return method.invoke(this.target, args);
            } catch (Throwable throwable) {
                // Method.invoke wraps the service's exception in InvocationTargetException;
                // rethrowing the cause lets callers see the original exception type.
                if (throwable.getCause() != null) {
                    throw throwable.getCause();
                }
                throw throwable;
            }
        }
    }

    public static class PhoneSubInfoProxy extends BinderProxyHandler {
        public PhoneSubInfoProxy(IBinder binder) {
            super(binder, "com.android.internal.telephony.IPhoneSubInfo$Stub", "com.android.internal.telephony.IPhoneSubInfo");
        }

        @Override
        public InterfaceHandler createHandler(IBinder binder, Class<?> cls) {
            return new PhoneSubInfoHandler(binder, cls);
        }
    }

    public static class TelephonyHandler extends InterfaceHandler {
        public TelephonyHandler(IBinder binder, Class<?> cls) {
            super(binder, cls);
        }

        public Object invoke(Object proxy, Method method, Object[] args) {
            // ITelephony identifier queries for IMEI, device ID and MEID return null without
            // reaching the service.
            if ("getImeiForSlot".equals(method.getName())) {
                return null;
            }
            if ("getDeviceId".equals(method.getName())) {
                return null;
            }
            if ("getDeviceIdWithFeature".equals(method.getName())) {
                return null;
            }
            if ("getMeidForSlot".equals(method.getName())) {
                return null;
            }
            if ("getNetworkTypeForSubscriber".equals(method.getName())) {
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        return method.invoke(this.target, args);
                    }
                    int fallbackValue = PhoneHookModule.FALLBACK_VALUE;
                    // "connectivity" is the Context.CONNECTIVITY_SERVICE name; a missing manager
                    // yields a null network info and so 0.
                    ConnectivityManager connectivityManager = (ConnectivityManager) DeviceInfo2.getApplication().getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
                    // Returns 0 (unknown) unless the active network is available and of type
                    // mobile. In that case its subtype is returned, which uses the same values as
                    // the telephony network types.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable() || activeNetworkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
                        return 0;
                    }
                    return Integer.valueOf(activeNetworkInfo.getSubtype());
                } catch (Throwable unused) {
                    // Any exception in this branch also reports 0, the unknown network type.
                    return 0;
                }
            } else if (!"getNetworkCountryIsoForPhone".equals(method.getName())) {
                try {
                    return method.invoke(this.target, args);
                } catch (Throwable unused) {
                    // A proxy returning null for a primitive return type throws
                    // NullPointerException, so each primitive type gets its zero value. For
                    // example a failing int method yields 0, and a boolean or Boolean method
                    // yields false.
                    Class<?> returnType = method.getReturnType();
                    if (returnType == Integer.TYPE) {
                        return 0;
                    }
                    if (returnType == Long.TYPE) {
                        return 0L;
                    }
                    if (returnType == Float.TYPE) {
                        return 0f;
                    }
                    if (returnType == Double.TYPE) {
                        return 0d;
                    }
                    if (returnType == Byte.TYPE) {
                        return (byte) 0;
                    }
                    if (returnType == Short.TYPE) {
                        return (short) 0;
                    }
                    if (returnType == Character.TYPE) {
                        return (char) 0;
                    }
                    return returnType == Boolean.TYPE || returnType == Boolean.class ? Boolean.FALSE : null;
                }
            } else {
                try {
                    // Country ISO queries pass through, but a failure yields an empty string
                    // instead of null or an exception.
                    return method.invoke(this.target, args);
                } catch (Throwable unused) {
                    return "";
                }
            }
        }
    }
}
