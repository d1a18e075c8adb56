package com.dranorix.security.wrapper;

import org.json.JSONObject;

/**
 * What the security module asks of the security SDK that backs it: signatures, encryption,
 * challenges, environment checks and the device-fingerprint calls. Each call names the app id and
 * key (or package and signature) and the kind of input.
 */
public interface IKSecurityBase {

    String challenge(String first, String second, int mode, String input);

    byte[] atlasDecrypt(String first, String second, int mode, byte[] input);

    byte[] atlasEncrypt(String first, String second, int mode, byte[] input);

    String atlasSign(String first, String second, int mode, String input);

    String atlasSignLite(String first, String second, int mode, String input);

    boolean detectEnvironment(String first, String second, int mode, int type);

    Object dfpCall(int command, Object... args);

    String getSecurityValue(String first, String second, int mode, int type);

    String localChallenge(String first, String second, int mode, String input);

    byte[] uDecrypt(String first, String second, int mode, byte[] input);

    byte[] uEncrypt(String first, String second, int mode, byte[] input);

    void parseKConfPolicy(JSONObject policy);
}
