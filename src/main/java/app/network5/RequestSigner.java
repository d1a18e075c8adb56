/*
 * Builds request signatures. sign passes a string to KSecurity.atlasSign and records oddities and
 * exceptions as custom log events. signRequest builds a canonical string from the method, the URL
 * and both maps, signs it through sign, and puts the AzerothParams header bytes in front of the
 * signature. It then encodes the bytes as unpadded URL-safe Base64. An exception inside sign
 * becomes an empty signature instead of propagating.
 */
package app.network5;

import android.text.TextUtils;
import android.util.Base64;

import com.kuaishou.android.security.KSecurity;
import com.kuaishou.android.security.base.exception.KSException;
import com.kwai.middleware.azeroth.utils.AzerothParams;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.ThrowableUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 请求签名工具
 */
public final class RequestSigner {

    /**
     * 使用KSecurity生成sig3签名，失败时返回空字符串
     *
     * @param sig 待签名内容
     */
    public static String sign(String sig) {
        // A null or empty input returns "" without calling the library.
        if (android.text.TextUtils.isEmpty(sig)) {
            return "";
        }
        try {
            String sig3 = KSecurity.atlasSign(sig);
            // A result that contains "null" is still returned; it is only logged. If atlasSign
            // returns null, contains throws, and the catch logs sig3_error and returns "".
            if (sig3.contains("null") || sig3.length() == 0) {
                LogManagerHolder.logManager.logCustomEvent("sig3_fail",
                        String.format("sig3 result null sig[%s]sig3[%s]", sig, sig3));
            }
            // The guard above ensures sig is non-empty here, so only the literal substring "null"
            // can raise this event.
            if (sig.contains("null") || sig.length() == 0) {
                LogManagerHolder.logManager.logCustomEvent("sig3_fail",
                        String.format("sig3 sig null sig[%s]sig3[%s]", sig, sig3));
            }
            return sig3;
        } catch (Exception e) {
            // KSException is logged with its error code and message under sig3_fail. Any other
            // exception logs a stack trace under sig3_error.
            if (e instanceof KSException) {
                KSException kse = (KSException) e;
                LogManagerHolder.logManager.logCustomEvent("sig3_fail", kse.getErrorCode() + "_" + kse.getMessage());
            } else {
                LogManagerHolder.logManager.logCustomEvent("sig3_error", ThrowableUtil.getStackTraceString(e));
            }
            return "";
        }
    }

    /**
     * 将请求方法、URL和排序后的参数拼接并签名，前面加上Azeroth参数字节，返回URL安全的Base64
     *
     * @param method httpMethod
     * @param url    请求URL
     * @param p      参与签名的参数map
     * @param h      参与签名的参数map
     */
    public static String signRequest(String method,
                                     String url,
                                     Map<String, String> p,
                                     Map<String, String> h) {
        // Canonical form is METHOD&url followed by sorted key=value pairs, e.g. GET, /a, p={b:2},
        // h={a:1} gives "GET&/a&a=1&b=2" before the Azeroth suffix.
        StringBuilder sig3 = new StringBuilder();
        sig3.append(method.toUpperCase()).append("&").append(
                url);
        List<String> sigList = new ArrayList<>();
        if (p != null) {
            for (Map.Entry<String, String> entry : p.entrySet()) {
                // Keys that are null or start with "__" are left out. A null value signs as empty,
                // so it looks the same as an empty string.
                if (entry.getKey() == null || entry.getKey().startsWith("__")) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(entry.getKey()).append("=");
                String value = entry.getValue();
                if (value == null) {
                    value = "";
                }
                sb.append(value);
                sigList.add(sb.toString());
            }
        }
        // Entries from h follow the same rules and are sorted together with those from p, so a key
        // present in both maps adds two pairs.
        if (h != null) {
            for (Map.Entry<String, String> entry : h.entrySet()) {
                if (entry.getKey() == null || entry.getKey().startsWith("__")) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(entry.getKey()).append("=");
                String value = entry.getValue();
                if (value == null) {
                    value = "";
                }
                sb.append(value);
                sigList.add(sb.toString());
            }
        }
        try {
            Collections.sort(sigList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no pairs nothing is appended, leaving just METHOD&url.
        sig3.append(sigList.size() > 0 ? "&" + TextUtils.join("&", sigList) : "");
        AzerothParams azerothParams = AzerothParams.getInstance();
        // The AzerothParams string form is appended after another "&", so the signature covers it
        // too.
        String sig3Str = new StringBuilder(sig3.toString()).append("&").append(azerothParams.toString()).toString();
        // When sign returns "", the body stays empty and the output encodes the header bytes
        // alone.
        byte[] sig3Body = new byte[0];
        try {
            sig3Body = sign(sig3Str).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] sig3Head = azerothParams.getHeaderBytes();
        // Header bytes come first, then the UTF-8 signature, e.g. 3 header bytes and a
        // 10-character signature give 13 bytes.
        byte[] sig3Buffer = new byte[sig3Head.length + sig3Body.length];
        System.arraycopy(sig3Head, 0, sig3Buffer, 0, sig3Head.length);
        System.arraycopy(sig3Body, 0, sig3Buffer, sig3Head.length, sig3Body.length);
        // The output uses - and _ instead of + and /, with the = padding removed, so decoders must
        // accept unpadded URL-safe input.
        return Base64.encodeToString(sig3Buffer, Base64.NO_WRAP | Base64.URL_SAFE)
                .replace('+', '-')
                .replace('/', '_')
                .replaceAll("=", "");

    }
}
