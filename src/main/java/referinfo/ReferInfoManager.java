package referinfo;

/**
 * Holds where the current game was referred from, for the reports that a game sends later.
 */
public final class ReferInfoManager {
    private static final ReferInfoManager sInstance = new ReferInfoManager();

    public volatile String referFrom;

    public static ReferInfoManager getInstance() {
        return sInstance;
    }
}
