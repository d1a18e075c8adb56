/*
 * Implements RegionStore with shared preferences and the network config. It reads and writes the
 * "Region" and "RegionInfo" entries and keeps a one-entry cache in RegionInfoHelper for each,
 * keyed by the stored string, so repeated reads skip parsing. Saves refresh that cache before
 * applying the edit. Other methods delegate to the auth config's host table, an API client, the
 * page logger and the API config provider.
 */
package app.network2;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.torrotra.snaplaycoin.R;

import abtest.RegionInfoHelper;
import aegon.chrome.base.i_2;
import region.Region2;
import region.RegionInfo;
import region.RegionStore;
import schedulers.AppSchedulers;
import host.HostType;
import auth.AuthConfig;
import net.fendarel.RouterHost;
import okhttp3.OkHttpClient;
import proto.StatPackage;
import tracking.TrackSettings;
import app.testconfig.AuthConfigProvider;
import com.velbeno.gifshow.log.LogManager2;
import com.velbeno.gifshow.log.LogManagerHolder;

public final class RegionConfigStore implements RegionStore {

    public final NetworkConfig configProvider;

    @Override
    public final boolean isHostUnset(HostType hostType) {
        RouterHost host = null;
        if (hostType == null) {
            return false;
        }

        AuthConfig authConfig = configProvider.getAuthConfig();
        if (authConfig != null) {
            host = ((AuthConfigProvider.Impl) authConfig).getHost(hostType);
        }
        if (host == null) return true;
        if (com.velbeno.utility.TextUtils.isEmpty(host.host)) {
            return true;
        }
        return false;
    }

    @Override
    public final OkHttpClient createHttpClient() {
        // Each call builds a new ApiClient on the API HTTPS host and returns its client.
        return new ApiClient(HostType.API_HTTPS, AppSchedulers.apiScheduler).getHttpClient();
    }

    @Override
    public final int getRawResId() {
        return R.raw.s;
    }

    @Override
    public final Region2 getRegion() {
        // The key is recorded in accessedKeys before the read. The empty default makes a missing
        // entry yield null.
        RegionInfoHelper.accessedKeys.add("Region");
        String string = RegionInfoHelper.preferences.getString("Region", "");
        Region2 second;
        if (string != null && string != "") {
            // the parsed value is cached together with the JSON it came from
            Pair cached = RegionInfoHelper.regionCache;
            // A hit needs the stored string to equal the cached one. Any other string, for example
            // one written elsewhere, is parsed again and replaces the cache.
            if (cached != null && string.equals(cached.first)) {
                second = (Region2) cached.second;
            } else {
                second = (Region2) i_2.fromJson(string, Region2.class);
                RegionInfoHelper.regionCache = Pair.create(string, second);
            }
        } else {
            second = null;
        }
        return second;
    }

    @Override
    public final RegionInfo getRegionInfo() {
        // Follows the same read-and-cache path as getRegion, with its own key and cache.
        RegionInfoHelper.accessedKeys.add("RegionInfo");
        String string = RegionInfoHelper.preferences.getString("RegionInfo", "");
        RegionInfo second;
        if (string != null && string != "") {
            // the parsed value is cached together with the JSON it came from
            Pair cached = RegionInfoHelper.regionInfoCache;
            if (cached != null && string.equals(cached.first)) {
                second = (RegionInfo) cached.second;
            } else {
                second = (RegionInfo) i_2.fromJson(string, RegionInfo.class);
                RegionInfoHelper.regionInfoCache = Pair.create(string, second);
            }
        } else {
            second = null;
        }
        return second;
    }

    @Override
    public final void reportPage(StatPackage statPackage) {
        TrackSettings settings = new TrackSettings();
        // Tracking is enabled for every page reported through this store.
        settings.enabled = true;
        LogManager2 logger = LogManagerHolder.logManager;
        logger.reportPageWithCallback(statPackage, settings);
    }

    @Override
    public final void reset() {
        ApiConfig.INSTANCE.requireConfigProvider().reset();
    }

    @Override
    public final void saveRegion(Region2 region) {
        SharedPreferences.Editor editor = RegionInfoHelper.preferences.edit();
        String json = i_2.toJson(region);
        editor.putString("Region", json);
        // A null region or an empty serialized form clears the cache, so the next read parses the
        // preference instead of returning an old object.
        if (region != null && !TextUtils.isEmpty(json)) {
            RegionInfoHelper.regionCache = Pair.create(json, region);
        } else {
            RegionInfoHelper.regionCache = null;
        }
        // The cache already matches the string just put, so the edit can be applied without
        // waiting.
        editor.apply();
    }

    @Override
    public final void saveRegionInfo(RegionInfo regionInfo) {
        SharedPreferences.Editor editor = RegionInfoHelper.preferences.edit();
        String json = i_2.toJson(regionInfo);
        editor.putString("RegionInfo", json);
        // Uses the same cache rule as saveRegion.
        if (regionInfo != null && !TextUtils.isEmpty(json)) {
            RegionInfoHelper.regionInfoCache = Pair.create(json, regionInfo);
        } else {
            RegionInfoHelper.regionInfoCache = null;
        }
        editor.apply();
    }

    public RegionConfigStore(NetworkConfig configProvider) {
        this.configProvider = configProvider;
    }
}
