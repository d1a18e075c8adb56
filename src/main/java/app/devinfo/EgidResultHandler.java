/*
 * Receives the outcome of a fingerprint request and, on success, checks the returned egid and
 * stores it in several places. The egid goes to TokenManager, flags are written to the
 * "kscfgdfp_sea" and "kspocfp" preference files, and FingerprintCache saves the egid together with
 * the current device mark. Failures, bad formats and exceptions reach TokenManager as error codes
 * only when portFlag is 1. With any other portFlag they are dropped silently.
 */
package app.devinfo;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import app.devinfo2.CommonUtils;
import app.devinfo2.EngineInfo;

public class EgidResultHandler implements FingerprintListener {
    public Context context;
    public String egid;
    public int portFlag;
    public boolean resetFlag;

    /**
     * resetFlag decides whether onSuccess clears the "xytk" flag. A portFlag of 1 is the only
     * value that lets errors reach TokenManager.
     */
    public EgidResultHandler(Context context, boolean resetFlag, EngineInfo engineInfo, int portFlag) {
        this.context = context;
        this.resetFlag = resetFlag;
        this.portFlag = portFlag;
    }

    @Override // app.devinfo.FingerprintListener
    public void onFailed(int code, String message) {
        // Any portFlag other than 1 means the failure is dropped without a trace.
        if (this.portFlag != 1) {
            return;
        }
        try {
            TokenManager.getInstance(this.context).setError(code, message);
        } catch (Throwable ignored) {
        }
    }

    @Override // app.devinfo.FingerprintListener
    public void onSuccess(JSONObject jsonObject) {
        try {
            // A missing "egid" key yields "", which fails the prefix check below and is reported
            // as -1 "Error Format".
            String egidValue = jsonObject.optString("egid", "");
            this.egid = egidValue;
            // A value is accepted only if it starts with "DFP" and is exactly 64 characters long.
            // For example, "DFP" followed by 61 characters passes, while a 63-character value
            // falls to the else branch.
            if (egidValue != null && egidValue.startsWith("DFP") && this.egid.length() == 64) {
                // A valid egid resets the shared error counter before anything is persisted.
                CommonUtils.errorCount = 0;
                TokenManager.getInstance(this.context).setToken(this.egid);
                Context context = this.context;
                SharedPreferences.Editor editor = null;
                try {
                    editor = context.getSharedPreferences("kscfgdfp_sea", Context.MODE_PRIVATE).edit();
                } catch (Throwable ignored) {
                }
                // commit() writes synchronously, so "xytk" is cleared before the later apply()
                // calls are queued.
                if (this.resetFlag) {
                    editor.putBoolean("xytk", false);
                    editor.commit();
                }
                SharedPreferences.Editor flagEditor = this.context.getSharedPreferences("kspocfp", Context.MODE_PRIVATE).edit();
                flagEditor.putBoolean("dndp_ks_t_t", true);
                flagEditor.apply();
                FingerprintCache fingerprintCache = FingerprintCache.getInstance(this.context);
                String deviceMark = CommonUtils.getDeviceMark(this.context);
                Context context2 = this.context;
                SharedPreferences.Editor editor2 = null;
                try {
                    editor2 = context2.getSharedPreferences("kscfgdfp_sea", Context.MODE_PRIVATE).edit();
                } catch (Throwable ignored) {
                }
                editor2.putBoolean("re_chc_cl_sw_ch_sdp", true);
                editor2.apply();
                // saveCache updates the in-memory map and preferences, then also tries storeEgid
                // for file storage.
                fingerprintCache.saveCache(this.egid, deviceMark);
                // This is the first "kscfgdfp_sea" editor; the device hash is only written with
                // this final apply().
                editor.putString("dfpt_lf_cl_decihas", CommonUtils.getDeviceHash());
                editor.apply();
            } else {
                if (this.portFlag != 1) {
                    return;
                }
                TokenManager.getInstance(this.context).setError(-1, "Error Format");
            }
        } catch (Throwable e) {
            if (this.portFlag != 1) {
                return;
            }
            // Any exception in the success path, including from the storage steps, is reported as
            // -2 when portFlag is 1.
            TokenManager.getInstance(this.context).setError(-2, "Access Exception");
        }
    }
}
