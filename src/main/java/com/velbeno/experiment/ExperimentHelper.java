package com.velbeno.experiment;

/**
 * Tracks whose experiments are in use: when the signed-in user changes, the experiment values of
 * the old user no longer apply and are fetched again for the new one.
 */
public final class ExperimentHelper {

    private volatile String mUserId = "";
    private volatile boolean mStale;

    /** The shared instance. */
    public static final class Holder {
        public static final ExperimentHelper INSTANCE = new ExperimentHelper();
    }

    public void onUserChanged(String userId) {
        String id = userId == null ? "" : userId;
        if (!id.equals(mUserId)) {
            mUserId = id;
            mStale = true;
        }
    }

    public String getUserId() {
        return mUserId;
    }

    /** Whether the experiments must be fetched again; reading it clears the mark. */
    public boolean takeStale() {
        boolean stale = mStale;
        mStale = false;
        return stale;
    }
}
