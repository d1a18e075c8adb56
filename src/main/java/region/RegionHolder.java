package region;

import regionmodel.Region;

/**
 * The region the app is served from now; writers lock on RegionHolder.class.
 */
public final class RegionHolder {
    public static final RegionHolder instance = new RegionHolder();

    private volatile Region mRegion;
    private volatile RegionInfo mRegionInfo;

    private RegionHolder() {
    }

    public Region getRegion() {
        return mRegion;
    }

    public void setRegion(Region region) {
        mRegion = region;
    }

    public RegionInfo getRegionInfo() {
        return mRegionInfo;
    }

    public void setRegionInfo(RegionInfo regionInfo) {
        mRegionInfo = regionInfo;
    }
}
