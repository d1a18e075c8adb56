/*
 * Applies a region_info value to the region cache and the shared region holder. A non-null value
 * enables the cache. If judged invalid, it is replaced by one from RegionFactory. It is then
 * stored together with the oversea IDC threshold and speed-test timeout, and its region2, when
 * present, becomes the holder's region. A null value disables the cache and clears both the region
 * and the region info in the holder.
 */
package app.config3;

import abtest.ColdStartConfigHelper;
import config.ConfigBinding;
import region.RegionFactory;
import region.RegionHolder;
import regioncache.RegionCacheStore;

public final class RegionInfoSetting extends ConfigBinding {
    public final static RegionInfoSetting INSTANCE = new RegionInfoSetting();

    public RegionInfoSetting() {
        super("region_info", RegionInfoSupplier.INSTANCE, RegionInfo.class);
    }

    @Override
    public void consume(Object o) {
        region.RegionInfo regionInfo = (RegionInfo) o;

        if (regionInfo != null) {
            regionInfo.toString();
        }

        // Both timings are read before the null check, so they are fetched even for a null value,
        // where they go unused.
        long goodIdcThresholdMs = ColdStartConfigHelper.getOverseaGoodIdcThresholdMs();
        long overseaTestSpeedTimeoutMs = ColdStartConfigHelper.getOverseaTestSpeedTimeoutMs();
        Class<RegionHolder> holderClass = RegionHolder.class;

        if (!(regionInfo == null)) {
            RegionCacheStore.RegionCacheConfig.instance.enabled = true;
            if (region.RegionInfo.isInvalid(regionInfo)) {
                 regionInfo = RegionFactory.create();
            }

            RegionCacheStore.RegionCacheConfig.instance.update(regionInfo, goodIdcThresholdMs, overseaTestSpeedTimeoutMs);
            if (regionInfo.getRegion2().isPresent()) {
                // Holder updates lock on the RegionHolder class, so they cannot run at the same
                // time as other code synchronized on that class.
                synchronized(holderClass) {
                    RegionHolder.instance.setRegion(regionInfo.getRegion2().get());
                }
            }
        } else {
            RegionCacheStore.RegionCacheConfig.instance.enabled = false;
            synchronized(holderClass) {
                RegionHolder.instance.setRegion(null);
                RegionHolder.instance.setRegionInfo(null);
            }
        }
    }
}
