package app.splitinstall;

import com.kwai.middleware.azeroth.kwitch.IKwaiSwitchValueChangeListener;

import java.util.List;

import checks.NullChecks;
import yoda.cache.YodaCache;

/**
 * Split out of AppUtils2, which held it beside unrelated callbacks: takes a new stable x-cache
 * config list from its switch and drops the cache state built from the old one.
 */
public class YodaCacheSwitchListener implements IKwaiSwitchValueChangeListener {

    @Override
    public void onChanged(final String str, final Object obj) {
        final List list = (List) obj;
        NullChecks.checkParameterNotNull(str, "key");
        if (list != null) {
            YodaCache.setStableCacheConfigs(list);
        }
        YodaCache.urlCacheStatus.clear();
        YodaCache.allCodeCacheIds.clear();
    }
}
