// Stand-in for the security SDK KSecurity (native signer, not served): signs with HMAC-SHA256 under the app key given at Initialize.
package com.kuaishou.android.security;

import android.content.Context;

import com.kuaishou.android.security.base.exception.KSException;
import com.kuaishou.android.security.internal.common.KSecurityContext;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Initialize keeps the app key; atlasSign answers the lower-case hex HMAC-SHA256 of its input under
 * that key, and fails with a KSException before Initialize.
 */
public final class KSecurity {

    /** Error code of a sign call before Initialize. */
    public static final int ERROR_NOT_INITIALIZED = 101;

    private static final KSecurityContext PARAMETER_CONTEXT = new KSecurityContext();
    private static volatile String sAppKey;
    private static volatile long sAppStartTime;
    private static volatile boolean sEnableLog;

    private KSecurity() {
    }

    public static void Initialize(Context context, String appId, String appKey, String productName,
            String deviceId, Object callback) throws KSException {
        if (appKey == null || appKey.isEmpty()) {
            throw new KSException("empty app key", ERROR_NOT_INITIALIZED);
        }
        sAppKey = appKey;
    }

    public static String atlasSign(String input) throws KSException {
        String key = sAppKey;
        if (key == null) {
            throw new KSException("KSecurity is not initialized", ERROR_NOT_INITIALIZED);
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new KSException(String.valueOf(e), 102);
        }
    }

    public static void setEnableLog(boolean enableLog) {
        sEnableLog = enableLog;
    }

    public static void setAppStartTime(long time) {
        sAppStartTime = time;
    }

    public static long getAppStartTime() {
        return sAppStartTime;
    }

    /** The parameters the app sets before the SDK starts (device id, product, features). */
    public static KSecurityContext getkSecurityParameterContext() {
        return PARAMETER_CONTEXT;
    }
}
