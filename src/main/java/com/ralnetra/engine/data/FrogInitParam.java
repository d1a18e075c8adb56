// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): what runGame needs to start a game.
package com.ralnetra.engine.data;

import org.json.JSONObject;

/**
 * A game's start options: where its script and plug-ins are, its storage root, launch option and
 * the renderer's switches.
 */
public class FrogInitParam {
    /**
     * Every field starts at Java's default (null, false or 0) until its setter is called. No
     * setter checks its value, so null or empty paths and a negative interval are kept as given.
     */
    private String mScriptName;
    private String mGamePath;
    private String mJsPluginRootDir;
    private String mJsPluginName;
    private String mFileSystemRootDir;
    /**
     * The launch option is held by reference: the setter keeps the caller's JSONObject itself, so
     * changes the caller makes to it afterwards are seen through this field.
     */
    private JSONObject mLaunchOption;
    private boolean mLandScapeGame;
    private boolean mTrustLoadSoLib;
    private boolean mEnableDebugger;
    private boolean mUseFfmpeg;
    private boolean mReportPrefLogger;
    private boolean mEnableReportFrogJsError;
    /**
     * Only an int is kept here. The setter stores it with no range check, and it stays 0 until
     * set.
     */
    private int mReportJsErrorInterval;
    private boolean mUseNative2D;

    /**
     * Returns whatever setScriptName last stored, or null if it was never called.
     */
    public String getScriptName() {
        return mScriptName;
    }

    public void setScriptName(String scriptName) {
        mScriptName = scriptName;
    }

    public String getGamePath() {
        return mGamePath;
    }

    public void setGamePath(String gamePath) {
        mGamePath = gamePath;
    }

    public void setJsPluginRootDir(String dir) {
        mJsPluginRootDir = dir;
    }

    public void setJsPluginName(String name) {
        mJsPluginName = name;
    }

    public void setFileSystemRootDir(String dir) {
        mFileSystemRootDir = dir;
    }

    public void setLaunchOption(JSONObject launchOption) {
        mLaunchOption = launchOption;
    }

    public void setLandScapeGame(boolean landscape) {
        mLandScapeGame = landscape;
    }

    public void setTrustLoadSoLib(boolean trust) {
        mTrustLoadSoLib = trust;
    }

    public void setEnableDebugger(boolean enable) {
        mEnableDebugger = enable;
    }

    public void setUseFfmpeg(boolean use) {
        mUseFfmpeg = use;
    }

    public void setReportPrefLogger(boolean report) {
        mReportPrefLogger = report;
    }

    public void setEnableReportFrogJsError(boolean enable) {
        mEnableReportFrogJsError = enable;
    }

    public void setReportJsErrorInterval(int interval) {
        mReportJsErrorInterval = interval;
    }

    public void setUseNative2D(boolean use) {
        mUseNative2D = use;
    }
}
