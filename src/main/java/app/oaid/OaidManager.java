package app.oaid;

import com.kuaishou.romid.inlet.OaidHelper;

/**
 * One advertising-id lookup of an OaidHelper; its result callback releases that helper's waiter
 * and keeps the id in the helper's cache.
 */
public class OaidManager {
    public final OaidHelper provider;

    public OaidManager(OaidHelper provider) {
        this.provider = provider;
    }
}
