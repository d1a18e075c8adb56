/*
 * Keeps process-wide cached copies of the client domain config and the dynamic config, and
 * supplies defaults. Each getter first returns the cached static under its own lock. Otherwise it
 * reads a JSON string from shared preferences under "client_domain_config" or "dynamic_config",
 * then caches and returns the converted object. When nothing usable is stored, it builds a default
 * from HostWhitelist constants and fixed hosts without caching it, so later calls read preferences
 * again. Two small helpers build and test lists of host strings.
 */
package app.coldstart;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.device.HostWhitelist;
import app.response.ClientDomainConfig;
import app.response.ClientDynamicConfig;
import app.network5.UrlConfig;
import hosts.BackupWebHosts;
import hosts.ThirdWebHosts;

import app.util7.PreferencesHolder;

public class HostConfigs {

    /**
     * Each config has its own lock, so the two getters never wait on each other; the lock covers
     * only the null check and the assignment.
     */
    public static final Object clientDomainLock = new Object();
    public static final Object dynamicLock = new Object();
    /**
     * Filled by getDynamicConfig only after a stored string converts to a non-null object; the
     * default built in that method is never stored here.
     */
    public static ClientDynamicConfig dynamicConfig;
    public static ClientDomainConfig clientDomainConfig;

    public static String getApmHost() {
        ClientDomainConfig clientDomainConfig = getClientDomainConfig();
        // A stored config whose apmHost is null or empty still yields the fixed reporting host.
        String host = clientDomainConfig.apmHost;
        if (TextUtils.isEmpty(host)) {
            host = "https://logsdk.apphost.example"; // 上报地址
        }
        return host;
    }

    public static List<String> addHttpsPrefix(List<String> originHosts) {
        List<String> httpsHosts = new ArrayList<>();
        for (int i = 0; i < originHosts.size(); i++) {
            httpsHosts.add(new StringBuilder("https://").append(originHosts.get(i)).toString());
        }
        return httpsHosts;
    }

    /**
     * Returns true for a null or empty list and for one whose entries are all null or ""; for
     * example ["", null] gives true and ["", "h"] gives false.
     */
    public static boolean allEmpty(List<String> hosts) {
        if (hosts != null && !hosts.isEmpty()) {
            Iterator<String> iterator = hosts.iterator();
            while (iterator.hasNext()) {
                String host = iterator.next();
                if (!android.text.TextUtils.isEmpty(host)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static ClientDomainConfig getClientDomainConfig() {
        synchronized (clientDomainLock) {
            if (clientDomainConfig != null) {
                return clientDomainConfig;
            }
        }

        // Reading preferences and converting run outside the lock, so two threads that both miss
        // the cache may each read and assign, and the last assignment stays.
        String string = PreferencesHolder.preferences.getString("client_domain_config", "");
        ClientDomainConfig clientDomainConfig2 =
                com.velbeno.utility.TextUtils.isEmpty(string) ? null : (ClientDomainConfig) aegon.chrome.base.i_2.fromJson(string, ClientDomainConfig.class);
        if (clientDomainConfig2 != null) {
            synchronized (clientDomainLock) {
                clientDomainConfig = clientDomainConfig2;
                return clientDomainConfig;
            }
        }

        // Reached when nothing is stored or conversion returns null; each such call builds a fresh
        // instance.
        ClientDomainConfig clientDomainConfig3 = new ClientDomainConfig();
        clientDomainConfig3.obiwanHost = Arrays.asList(HostWhitelist.emptyArray);
        clientDomainConfig3.imHost = "";
        clientDomainConfig3.imKtpHost = "";
        clientDomainConfig3.imBackupIp = "";
        clientDomainConfig3.imBackupHost = "";
        clientDomainConfig3.imBackupIpList = HostWhitelist.emptyListA;
        clientDomainConfig3.imBackupHostList = HostWhitelist.emptyListB;
        clientDomainConfig3.azerothHost = Arrays.asList(HostWhitelist.zoneHosts);
        clientDomainConfig3.apmHost = "https://logsdk.apphost.example";
        clientDomainConfig3.liveHost = "";
        return clientDomainConfig3;
    }

    public static ClientDynamicConfig getDynamicConfig() {
        synchronized (dynamicLock) {
            if (dynamicConfig != null) {
                return dynamicConfig;
            }
        }

        // Same steps as getClientDomainConfig, keyed on "dynamic_config" and guarded by
        // dynamicLock.
        String string = PreferencesHolder.preferences.getString("dynamic_config", "");
        ClientDynamicConfig clientDynamicConfig =
                com.velbeno.utility.TextUtils.isEmpty(string) ? null : (ClientDynamicConfig) aegon.chrome.base.i_2.fromJson(string, ClientDynamicConfig.class);
        if (clientDynamicConfig != null) {
            synchronized (dynamicLock) {
                dynamicConfig = clientDynamicConfig;
                return dynamicConfig;
            }
        }

        ClientDynamicConfig clientDynamicConfig3 = new ClientDynamicConfig();
        clientDynamicConfig3.appHostRule = HostWhitelist.hostPattern;
        clientDynamicConfig3.ntpHosts = Arrays.asList(HostWhitelist.ignoredHosts);
        clientDynamicConfig3.livePushHosts = Arrays.asList(HostWhitelist.excludedHosts);
        clientDynamicConfig3.weaponHosts = Arrays.asList(HostWhitelist.gdfpHosts);
        clientDynamicConfig3.webDomains = UrlConfig.createDefaultConfig();
        // The default CDN list is the reserved host list, the same list whose first entry
        // BackupConfigFetcher uses when its pick is empty.
        clientDynamicConfig3.backupHostCdnUrl = Arrays.asList(HostWhitelist.reservedHosts);
        clientDynamicConfig3.imSdkCookieList = Arrays.asList(HostWhitelist.otherHosts);
        BackupWebHosts backupWebHosts = new BackupWebHosts();
        backupWebHosts.deleteAccountHost = "https://m.videohost.example/account/delete";
        backupWebHosts.liveStaticHost = "https://static.cdnhost.example/";
        clientDynamicConfig3.backupWebHosts = backupWebHosts;
        ThirdWebHosts thirdWebHosts = new ThirdWebHosts();
        thirdWebHosts.googleAccountHost = "accounts.google.com";
        thirdWebHosts.googleApisHost = "www.googleapis.com";
        thirdWebHosts.youtubeHost = "www.youtube.com";
        thirdWebHosts.googlePlayUrl = "https://play.google.com/store/apps/details?id=";
        clientDynamicConfig3.thirdWebHosts = thirdWebHosts;
        return clientDynamicConfig3;

    }
}
