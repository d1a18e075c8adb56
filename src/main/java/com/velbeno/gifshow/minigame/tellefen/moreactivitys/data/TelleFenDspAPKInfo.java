/*
 * Holds an APK's download URL, MD5 and package name, set in the constructor or through setters,
 * and reports whether all three are present.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.velbeno.utility.TextUtils;

public class TelleFenDspAPKInfo {
    private String mDspApkUrl;
    private String mDspApkMd5;
    private String mDspApkPkg;

    public TelleFenDspAPKInfo(String dspApkUrl, String dspApkMd5, String dspApkPkg) {
        mDspApkUrl = dspApkUrl;
        mDspApkMd5 = dspApkMd5;
        mDspApkPkg = dspApkPkg;
    }

    public String getDspApkMd5() {
        return mDspApkMd5;
    }

    public void setDspApkMd5(String dspApkMd5) {
        mDspApkMd5 = dspApkMd5;
    }

    public String getDspApkPkg() {
        return mDspApkPkg;
    }

    public void setDspApkPkg(String dspApkPkg) {
        mDspApkPkg = dspApkPkg;
    }

    public String getDspApkUrl() {
        return mDspApkUrl;
    }

    public void setDspApkUrl(String dspApkUrl) {
        mDspApkUrl = dspApkUrl;
    }
    public boolean isValid(){
        // All three values must pass the TextUtils.isEmpty test as non-empty. For example, a URL
        // and package name with an empty MD5 still give false.
        return !TextUtils.isEmpty(getDspApkMd5())&&!TextUtils.isEmpty(getDspApkUrl())&&!TextUtils.isEmpty(getDspApkPkg());
    }
}
