/*
 * Reads SIM and device identifiers by calling the "iphonesubinfo" system service directly over
 * Binder. The constructor loads android.os.ServiceManager by reflection. getInterfaceDescriptor
 * asks a named service for its interface descriptor. transactService uses that descriptor to find
 * the Stub class, read a transaction code from one of its static fields, and send the call. The
 * SubscriberInfo getters check READ_PHONE_STATE, build the request parcel, pass it through
 * transact, and return either the reply string or a RISK_* marker string for denial and failure.
 * getDeviceId also caches its outcome in ConfigStore.
 */
package com.kuaishou.weapon.sensor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

/**
 *  获取电话相关信息类
 */
public final class TelephonyIdentity {
    /**
     * Null when the class cannot be loaded. Later reflective calls on it then throw
     * NullPointerException, which the getters catch and turn into the failure marker.
     */
    private final Class serviceManagerClass;
    public final Context context;
    /**
     * An inner-class instance, so its getters use this object's context and reflective helpers.
     */
    public SubscriberInfo subscriberInfo;

    public TelephonyIdentity(Context context) {
        this.context = context;
        this.serviceManagerClass = loadServiceManagerClass();
        this.subscriberInfo = new SubscriberInfo();
    }

    private static Context getContext(TelephonyIdentity identity) {
        return identity.context;
    }

    /**
     * Returns the reply parcel after the call, or null when the descriptor, service or transaction
     * code cannot be found or the call fails.
     */
    public static Parcel transact(TelephonyIdentity identity, String serviceName, String fieldName, Parcel data, Parcel reply) {
        return identity.transactService(serviceName, fieldName, data, reply);
    }

    private static Class loadServiceManagerClass() {
        Class<?> cls = null;
        try {
            cls = Class.forName("android.os.ServiceManager");
        } catch (ClassNotFoundException e) {
            ErrorLogger.log();
        }
        return cls;
    }

    private static String queryInterfaceDescriptor(TelephonyIdentity identity, String serviceName) {
        return identity.getInterfaceDescriptor(serviceName);
    }

    /**
     * Each getter returns "RISK_AUTH_FAILED" without any Binder call when READ_PHONE_STATE is not
     * granted.
     */
    public final class SubscriberInfo {
        private final String serviceName;

        public SubscriberInfo() {
            this.serviceName = "iphonesubinfo";
        }

        /**
         * Returns the service's string reply, or an empty string when transact returns null
         * because the descriptor, service or code was not found. Returns "RISK_EXCEPTION_HAPPEN"
         * when the service reports a SecurityException or when any step throws, including parseInt
         * on a non-numeric SDK property.
         */
        public final String getSubscriberId() {
            if (PermissionChecker.checkPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                return "RISK_AUTH_FAILED";
            }
            Parcel data = null;
            Parcel reply = null;
            try {
                String value = "";
                data = Parcel.obtain();
                reply = Parcel.obtain();
                data.writeInterfaceToken(getInterfaceDescriptor(this.serviceName));
                // On SDK 23 and later, the caller's package name is written after the interface
                // token as an extra argument; older levels send the token alone.
                if (Integer.parseInt(ErrorLogger.getProperty("ro.build.version.sdk")) >= 23) {
                    data.writeString(TelephonyIdentity.getContext(TelephonyIdentity.this).getPackageName());
                }
                Parcel result = transact(TelephonyIdentity.this, this.serviceName, "TRANSACTION_getSubscriberId", data, reply);
                if (result != null) {
                    try {
                        // readException rethrows an exception that the service wrote into the
                        // reply. A SecurityException returns the failure marker here, and any
                        // other kind reaches the outer catch with the same result.
                        result.readException();
                    } catch (SecurityException e) {
                        ErrorLogger.log();
                        return "RISK_EXCEPTION_HAPPEN";
                    }
                    value = result.readString();
                }
                return value;
            } catch (Exception e) {
                return "RISK_EXCEPTION_HAPPEN";
            } finally {
                // Both parcels come from Parcel.obtain and are recycled on every path, including
                // the early returns.
                if (reply != null) {
                    reply.recycle();
                }
                if (data != null) {
                    data.recycle();
                }
            }
        }

        /**
         * Follows the same request and result rules as getSubscriberId, using the
         * TRANSACTION_getIccSerialNumber code.
         */
        public final String getIccSerialNumber() {
            if (PermissionChecker.checkPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                return "RISK_AUTH_FAILED";
            }
            Parcel data = null;
            Parcel reply = null;
            try {
                String value = "";
                data = Parcel.obtain();
                reply = Parcel.obtain();
                data.writeInterfaceToken(getInterfaceDescriptor(this.serviceName));
                if (Integer.parseInt(ErrorLogger.getProperty("ro.build.version.sdk")) >= 23) {
                    data.writeString(TelephonyIdentity.getContext(TelephonyIdentity.this).getPackageName());
                }
                Parcel result = transact(TelephonyIdentity.this, this.serviceName, "TRANSACTION_getIccSerialNumber", data, reply);
                if (result != null) {
                    try {
                        result.readException();
                    } catch (SecurityException e) {
                        ErrorLogger.log();
                        return "RISK_EXCEPTION_HAPPEN";
                    }
                    value = result.readString();
                }
                return value;
            } catch (Exception e) {
                return "RISK_EXCEPTION_HAPPEN";
            } finally {
                if (reply != null) {
                    reply.recycle();
                }
                if (data != null) {
                    data.recycle();
                }
            }
        }

        /**
         * Works like getSubscriberId, but stores an encoded copy of each outcome under
         * "plc001_cach_mr". Later calls return Base64Codec.decode of the stored value without any
         * Binder call. An empty reply is returned as "" the first time but cached as
         * "RISK_GET_FIELD_EMPTY", so later calls get that marker. A permission denial is not
         * cached, so it is checked again on each call.
         */
        public final String getDeviceId() {
            if (PermissionChecker.checkPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                return "RISK_AUTH_FAILED";
            }
            ConfigStore store = null;
            Parcel data = null;
            Parcel reply = null;
            try {
                store = ConfigStore.getInstance(context);
                String cached = store.getStringWithDefault("plc001_cach_mr", "");
                if (!TextUtils.isEmpty(cached)) {
                    return Base64Codec.decode(cached);
                }
                data = Parcel.obtain();
                reply = Parcel.obtain();
                data.writeInterfaceToken(getInterfaceDescriptor(this.serviceName));
                if (Integer.parseInt(ErrorLogger.getProperty("ro.build.version.sdk")) >= 23) {
                    data.writeString(TelephonyIdentity.getContext(TelephonyIdentity.this).getPackageName());
                }
                String value = "";
                Parcel result = transact(TelephonyIdentity.this, this.serviceName, "TRANSACTION_getDeviceId", data, reply);
                if (result != null) {
                    try {
                        result.readException();
                    } catch (SecurityException e) {
                        ErrorLogger.log();
                        store.putStringSafe("plc001_cach_mr", Base64Codec.encode("RISK_EXCEPTION_HAPPEN".getBytes()));
                        return "RISK_EXCEPTION_HAPPEN";
                    }
                    value = result.readString();
                }
                store.putStringSafe("plc001_cach_mr", TextUtils.isEmpty(value) ? Base64Codec.encode("RISK_GET_FIELD_EMPTY".getBytes()) : Base64Codec.encode(value.getBytes()));
                return value;
            } catch (Exception e) {
                // store is null only when ConfigStore.getInstance itself threw, and then nothing
                // is cached.
                if (store != null) {
                    store.putStringSafe("plc001_cach_mr", Base64Codec.encode("RISK_EXCEPTION_HAPPEN".getBytes()));
                }
                return "RISK_EXCEPTION_HAPPEN";
            } finally {
                if (reply != null) {
                    reply.recycle();
                }
                if (data != null) {
                    data.recycle();
                }
            }
        }
    }

    /**
     * getInterfaceDescriptor is called again here, so each getter queries the descriptor twice. i
     * stays -1 and binder ends null when any listed reflection step fails, so no call is made and
     * null is returned. Other exception types, such as NullPointerException from a null
     * serviceManagerClass, propagate to the caller.
     */
    private Parcel transactService(String serviceName, String fieldName, Parcel data, Parcel reply) {
        IBinder binder;
        String interfaceDescriptor = getInterfaceDescriptor(serviceName);
        if (interfaceDescriptor == null || fieldName == null) {
            return null;
        }
        int i = -1;
        try {
            binder = (IBinder) serviceManagerClass.getDeclaredMethod("getService", String.class).invoke(null, serviceName);
            // 通过 Stub 类的静态字段取得事务码
            Field declaredField = Class.forName(interfaceDescriptor + "$Stub").getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            i = declaredField.getInt(null);
        } catch (ClassNotFoundException e) {
            ErrorLogger.log();
            binder = null;
        } catch (NoSuchMethodException e) {
            ErrorLogger.log();
            binder = null;
        } catch (NoSuchFieldException e) {
            ErrorLogger.log();
            binder = null;
        } catch (IllegalAccessException e) {
            ErrorLogger.log();
            binder = null;
        } catch (InvocationTargetException e) {
            ErrorLogger.log();
            binder = null;
        }
        if (binder != null && i >= 0) {
            try {
                data.writeInterfaceToken(interfaceDescriptor);
                // A RemoteException is logged and null is returned, so the caller does not read
                // the reply.
                binder.transact(i, data, reply, 0);
            } catch (RemoteException e) {
                ErrorLogger.log();
                return null;
            }
            // Returns the same reply parcel it was given, now filled by the call, so the caller
            // still owns it and recycles it.
            return reply;
        }
        return null;
    }

    /**
     * Sends the interface transaction with empty data to the named service and returns the string
     * from the reply. Returns null when the service is not registered, or when the reflective
     * lookup or the transaction fails.
     */
    public final String getInterfaceDescriptor(String serviceName) {
        String descriptor;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // 1598968902 即 INTERFACE_TRANSACTION，返回服务的接口描述符
            IBinder binder = (IBinder) this.serviceManagerClass.getDeclaredMethod("getService", String.class).invoke(null, serviceName);
            if (binder == null) {
                // The finally block still runs on this early return, so both parcels are recycled.
                return null;
            }
            binder.transact(1598968902, data, reply, 0);
            descriptor = reply.readString();
        } catch (RemoteException e) {
            ErrorLogger.log();
            descriptor = null;
            return descriptor;
        } catch (NoSuchMethodException e) {
            ErrorLogger.log();
            descriptor = null;
            return descriptor;
        } catch (IllegalAccessException e) {
            ErrorLogger.log();
            descriptor = null;
            return descriptor;
        } catch (InvocationTargetException e) {
            ErrorLogger.log();
            descriptor = null;
        } finally {
            data.recycle();
            reply.recycle();
        }
        return descriptor;
    }
}
