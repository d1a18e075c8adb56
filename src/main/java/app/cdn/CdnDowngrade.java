package app.cdn;

import app.config4.AppConfig;

/**
 * Whether a failed hot start asks the CDN for the network downgrade config, and where it is read.
 */
public final class CdnDowngrade {
    /** Off until a switch turns it on. */
    public static volatile boolean enabled;
    public static final AppConfig repository = AppConfig.INSTANCE;

    private CdnDowngrade() {
    }
}
