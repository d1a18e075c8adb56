/*
 * Holds a process-wide singleton that stores init parameters, a security implementation and a KSTE
 * wrapper for other code to fetch. init must run before getInitParams, isDebugMode or isTest,
 * which otherwise throw IllegalStateException. setWrapper and setKSTEWrapper keep the first
 * non-null value they get. setWrapper also hands that value to the SecurityWrapper singleton when
 * it has none. Until a value is set, the getters return new no-op objects.
 */
package com.dranorix.security;

import android.content.Context;

import com.dranorix.security.wrapper.IKSecurityBase;

import org.json.JSONObject;

import security.wrapper.SecurityWrapper;

import kste.KSTEWrapper;

import params.MXSecInitParams;

public class MXSec {
    private String egid;
    private Context mContext;
    private MXSecInitParams mInitParams;
    private KSTEWrapper mKSTEWrapper;
    private IKSecurityBase mWrapper;
    private String oaid;

    /**
     * The JVM creates INSTANCE only when InstanceHolder is first used, as by get(), and class
     * initialization runs that creation once without explicit locking.
     */
    public static final class InstanceHolder {
        public static final MXSec INSTANCE = new MXSec();
    }

    public static MXSec get() {
        return InstanceHolder.INSTANCE;
    }

    public Context getContext() {
        return this.mContext;
    }

    public MXSecInitParams getInitParams() {
        MXSecInitParams params = this.mInitParams;
        if (params != null) {
            return params;
        }
        throw new IllegalStateException("IMXSecInitParams cannot not null");
    }

    public KSTEWrapper getKSTEWrapper() {
        // When no KSTE wrapper was set, a fresh empty anonymous subclass is built on every call
        // and not stored, so two calls do not return the same object.
        KSTEWrapper wrapper = this.mKSTEWrapper;
        return wrapper == null ? new KSTEWrapper() {
        } : wrapper;
    }

    public IKSecurityBase getWrapper() {
        // Without a registered implementation each call builds a new no-op object: string methods
        // give "", byte methods an empty array, detectEnvironment false and dfpCall null, and
        // parseKConfPolicy ignores its input.
        IKSecurityBase wrapper = this.mWrapper;
        return wrapper == null ? new IKSecurityBase() {
                @Override
                public String challenge(String first, String second, int mode, String input) {
                    return "";
                }

                @Override
                public byte[] atlasDecrypt(String first, String second, int mode, byte[] input) {
                    return new byte[0];
                }

                @Override
                public byte[] atlasEncrypt(String first, String second, int mode, byte[] input) {
                    return new byte[0];
                }

                @Override
                public String atlasSign(String first, String second, int mode, String input) {
                    return "";
                }

                @Override
                public String atlasSignLite(String first, String second, int mode, String input) {
                    return "";
                }

                @Override
                public boolean detectEnvironment(String first, String second, int mode, int type) {
                    return false;
                }

                @Override
                public Object dfpCall(int command, Object... args) {
                    return null;
                }

                @Override
                public String getSecurityValue(String first, String second, int mode, int type) {
                    return "";
                }

                @Override
                public String localChallenge(String first, String second, int mode, String input) {
                    return "";
                }

                @Override
                public byte[] uDecrypt(String first, String second, int mode, byte[] input) {
                    return new byte[0];
                }

                @Override
                public byte[] uEncrypt(String first, String second, int mode, byte[] input) {
                    return new byte[0];
                }

                @Override
                public void parseKConfPolicy(JSONObject policy) {
                }
            } : wrapper;
    }

    public SecurityWrapper getMXWrapper() {
        return SecurityWrapper.Holder.INSTANCE;
    }

    public boolean isDebugMode() {
        // Goes through getInitParams, so this throws IllegalStateException if init has not run;
        // isTest behaves the same way.
        return getInitParams().getCommonParams().isDebugMode();
    }

    public boolean isTest() {
        return getInitParams().getCommonParams().isTestMode();
    }

    public MXSec init(MXSecInitParams initParams) {
        // Unlike the two setters below, init has no guard, so each call replaces the stored
        // parameters.
        this.mInitParams = initParams;
        return this;
    }

    public MXSec setWrapper(IKSecurityBase wrapper) {
        // Once a wrapper is stored, later calls return this without changing anything.
        if (this.mWrapper != null) {
            return this;
        }
        this.mWrapper = wrapper;
        SecurityWrapper mxWrapper = SecurityWrapper.Holder.INSTANCE;
        // The SecurityWrapper singleton gets the same implementation only if it has none yet, so a
        // value already installed there is kept.
        if (mxWrapper.securityBase == null) {
            mxWrapper.securityBase = wrapper;
        }
        return this;
    }

    public MXSec setKSTEWrapper(KSTEWrapper wrapper) {
        if (this.mKSTEWrapper != null) {
            return this;
        }
        this.mKSTEWrapper = wrapper;
        return this;
    }
}
