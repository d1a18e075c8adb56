/*
 * Wraps an IKSecurityBase implementation held in the public securityBase field and forwards
 * encryption to it. Callers reach the shared object through Holder.INSTANCE, assign securityBase,
 * and then call encrypt, which runs saveSecurityState first and then calls atlasEncrypt on
 * whatever getSecurityBase returns. While securityBase is still null, every call goes to a stub
 * whose methods return false, null, empty strings or empty arrays, so missing setup gives empty
 * output instead of an exception.
 */
package security.wrapper;

import android.content.Context;
import android.text.TextUtils;

import com.dranorix.security.MXSec;
import com.dranorix.security.wrapper.IKSecurityBase;

import org.json.JSONObject;
import prefs.SecurityPrefs;

/*
Security 模块加密相关能力，使用该类并调用 encrypt 方法即可完成。
 */
public class SecurityWrapper {

    /**
     * Static nested holder: INSTANCE is built when Holder is first loaded, which the JVM does once
     * and thread-safely.
     */
    public static final class Holder {
        public static final SecurityWrapper INSTANCE = new SecurityWrapper();
    }

    /**
     * Read without locking and may be null until a caller assigns it.
     */
    public IKSecurityBase securityBase;

    public SecurityWrapper() {
    }

    /**
     * The stub is not stored back into securityBase, so each call made while the field is null
     * allocates a new anonymous instance.
     */
    public final IKSecurityBase getSecurityBase() {
        IKSecurityBase result = securityBase;
        if (result == null) {
            // securityBase 未设置时走空实现
            result = new IKSecurityBase() {
                @Override
                public boolean detectEnvironment(String packageName, String signature, int environmentType, int action) {
                    return false;
                }

                @Override
                public byte[] atlasEncrypt(String appId, String appKey, int inputType, byte[] inputValue) {
                    return new byte[0];
                }

                @Override
                public byte[] atlasDecrypt(String appId, String appKey, int inputType, byte[] inputValue) {
                    return new byte[0];
                }

                @Override
                public String atlasSign(String s1, String s2, int i, String s3) {
                    return "";
                }

                @Override
                public String atlasSignLite(String s1, String s2, int i, String s3) {
                    return "";
                }

                @Override
                public String getSecurityValue(String param1, String param2, int param3, int param4) {
                    return "";
                }

                @Override
                public byte[] uEncrypt(String s, String s1, int i, byte[] uEncryptBytes) {
                    return new byte[0];
                }

                @Override
                public byte[] uDecrypt(String s, String s1, int i, byte[] uDecryptBytes) {
                    return new byte[0];
                }

                @Override
                public String challenge(String s, String s1, int i, String s2) {
                    return "";
                }

                @Override
                public String localChallenge(String s, String s1, int i, String s2) {
                    return "";
                }

                @Override
                public void parseKConfPolicy(JSONObject jsonObject) {
                }

                @Override
                public Object dfpCall(int callingCode, Object... callingParams) {
                    return null;
                }


            };
        }
        return result;
    }

    /**
     * Any Throwable, including a NullPointerException from missing init params or context, is
     * swallowed, so this method never throws to its caller.
     */
    public final void saveSecurityState(int code) {
        try {
            IKSecurityBase interfaceCalled = securityBase;
            Context testEnv = null;

            if (MXSec.get().getInitParams() != null && MXSec.get().getInitParams().getCommonParams() != null) {
                testEnv = MXSec.get().getInitParams().getCommonParams().getContext();
            }

            // 仅 code 为 100 时写入 w_s_p_r 标记
            if (code != 100) {
                return;
            }

            SecurityPrefs spUtils = SecurityPrefs.getInstance(MXSec.get().getInitParams().getCommonParams().getContext().getApplicationContext());
            spUtils.editor.putInt("w_s_p_r", 1);
            spUtils.editor.apply();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Example with securityBase unset: saveSecurityState(2) returns before writing because 2 is
     * not 100, and then the stub's atlasEncrypt returns a zero-length array whatever inputValue
     * holds.
     */
    public byte[] encrypt(String appId, String appKey, int inputType, byte[] inputValue) {
        saveSecurityState(2);
        if (!TextUtils.isEmpty(appId)) {
            TextUtils.isEmpty(appKey);
        }
        return getSecurityBase().atlasEncrypt(appId, appKey, inputType, inputValue);
    }

}
