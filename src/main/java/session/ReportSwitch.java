package session;

import java.util.HashMap;
import java.util.Map;

/**
 * The sampling draw of a session: whether it reports at all and, per channel, whether that
 * channel reports.
 */
public final class ReportSwitch {

    private boolean mHit;
    private final Map<String, Boolean> mHitMap = new HashMap<>();

    public void setHit(boolean hit) {
        mHit = hit;
    }

    public boolean isEnabled() {
        return mHit;
    }

    public Map<String, Boolean> getHitMap() {
        return mHitMap;
    }

    /** A channel reports only in a hit session whose draw for it was a hit. */
    public boolean isEnabledFor(String channel) {
        return mHit && Boolean.TRUE.equals(mHitMap.get(channel));
    }
}
