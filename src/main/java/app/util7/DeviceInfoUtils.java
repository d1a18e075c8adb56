/*
 * Reads two device facts: the mobile country code, taken as the first three characters of the SIM
 * operator string, and a digest of a package's first signing certificate. The country code is
 * computed once under double-checked locking on the class and cached in a volatile static, so
 * later calls do not query TelephonyManager again. Failures inside the signature lookup are
 * caught, written to CrashReporter and turned into a null result.
 */
package app.util7;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Base64;

import codec.ByteUtils;

import com.velbeno.bugly.CrashReporter;
import com.velbeno.utility.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import provider.NetworkProvider;

/**
 * @description 设备相关工具方法
 */

public class DeviceInfoUtils {
    /**
     * Null until the first getMccCode call; volatile so the unlocked check sees a fully written
     * value.
     */
    public static volatile String mccCache;

    /**
     * Matches the fallback values getMccCode can store, "0" and "", plus "000"; a null argument
     * throws NullPointerException.
     */
    public static boolean isEmptyOrZero(String s) {
        return s.equals("0") || s.equals("") || s.equals("000");
    }

    public static String getMccCode(Context context) {
        if (mccCache == null) {
            synchronized (DeviceInfoUtils.class) {
                // Checked again under the lock so a thread that waited does not redo the lookup.
                if (mccCache == null) {
                    TelephonyManager telephonyManager;
                    try {
                        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    } catch (Exception e) {
                        e.getMessage();
                        telephonyManager = null;
                    }

                    // Stays "0" when the service or operator string is unavailable; becomes "" if
                    // reading it throws.
                    String mccVal = "0";
                    if (telephonyManager != null) {
                        try {
                            String simOperator = telephonyManager.getSimOperator();
                            if (!TextUtils.isEmpty(simOperator)) {
                                // For an operator "310260" this gives "310"; a string shorter than
                                // three characters throws here and ends up as "".
                                mccVal = simOperator.substring(0, 3);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                            mccVal = "";

                        }
                    }
                    // Fallback values are cached too, so a failed lookup is never retried.
                    mccCache = mccVal;
                }
            }
        }
        return mccCache;
    }

    public static String getPackageSignatureMd5(String packageName) {
        PackageInfo pi;
        StringBuilder log = new StringBuilder();
        log.append("Package: " + packageName);
        try {
            pi = NetworkProvider.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Only the first signature is digested.
            if (pi != null && pi.signatures != null && pi.signatures.length > 0) {
                byte[] signatures = pi.signatures[0].toByteArray();
                MessageDigest md5;
                try {
                    md5 = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    throw new IllegalArgumentException(e);
                }
                String sig = ByteUtils.bytesToString(md5.digest(signatures));
                // An empty digest string falls through to log the raw certificate in Base64.
                if (!TextUtils.isEmpty(sig)) return sig;
                log.append(" InvalidSig: " + Base64.encodeToString(pi.signatures[0].toByteArray(), Base64.NO_WRAP));
            } else if (pi != null) log.append(" pi: " + pi + " pi.signatures: " + pi.signatures);
        } catch (Throwable e) {
            log.append(" Exception: ");
            StackTraceElement[] stackTraces = e.getStackTrace();
            for (StackTraceElement element : stackTraces) {
                log.append(new StringBuilder(" at ").append(element.getClassName()).append(".").append(element.getMethodName()).append("(").append(element.getLineNumber()).append(")\n").toString());
            }
        }
        // Reached on every path that found no non-empty digest.
        CrashReporter.logException(log.toString());
        return null;
    }


}
