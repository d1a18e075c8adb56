/*
 * Sets up the Aegon networking library at startup when any of three DeviceInfo2 flags is set.
 * First it picks a KNetApiConfig under the ConfigHolder class lock. That config is copied into a
 * KNetInitConfig and then turned into a JSON string with snake_case keys. The JSON goes to the
 * native library once it has been loaded. The init config is stored through
 * ConfigHolder.setConfig, or null is stored if any stage fails. Whatever happens to Aegon, two
 * filter lists are applied at the end of the flagged block.
 */
package com.velbeno.gifshow.init.tasks;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.kuaishou.aegon.Aegon;
import com.kuaishou.aegon.AegonLoggerDispatcher;
import com.kuaishou.aegon.AegonStartupTask;
import com.velbeno.gifshow.init.utils.NetworkUtils2;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.NativeLoader;

import abtest.AbTestConfig;
import app.device.DeviceInfo2;
import filter.FilterList;
import net.sydavik.ConfigHolder;
import net.sydavik.KNetApiConfig;
import knet.KNetInitConfig;
import knet.KNetLogger;
import knet.QuicHint;
import knet.QuicHintParser;
import net.sydavik.PreConnectDomInfo;
import netconfig.NetConfigProvider;
import netinit.AegonConfigTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class KNetInitTask extends BaseInitTask {
    public static final KNetInitTask INSTANCE = new KNetInitTask();

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public String getName() {
        return "KNetInitTask";
    }

    @Override
    public void execute() {
        if (DeviceInfo2.debugEnabled || DeviceInfo2.initialized || DeviceInfo2.serviceReady) {
            Context context = AppContextHolder.appContext;
            AegonLogCallback logCallback = AegonLogCallback.INSTANCE;
            AbTestConfig.accessedKeys.add("EnableAegonOverseaConfig");
            // With the cache on, a miss stores the preference value, default false, so later reads
            // of this key hit the cache.
            if (AbTestConfig.cacheEnabled) {
                ConcurrentHashMap cache = AbTestConfig.cache;
                Object cached = cache.get("enableAegonOverseaConfig");
                if (cached != null) {
                    ((Boolean) cached).booleanValue();
                } else {
                    cache.put("enableAegonOverseaConfig", AbTestConfig.preferences.getBoolean("enableAegonOverseaConfig", false));
                }
            } else {
                AbTestConfig.preferences.getBoolean("enableAegonOverseaConfig", false);
            }
            Object configHolder = ConfigHolder.INSTANCE;
            ConfigHolder store = ConfigHolder.Holder.INSTANCE;
            KNetApiConfig knetConfig;
            // Prefer the stored fallback, then the provider's config, then the built-in defaults
            synchronized (ConfigHolder.class) {
                knetConfig = store.defaultConfig;
                if (knetConfig == null) {
                    knetConfig = store.currentConfig;
                    if (knetConfig == null) {
                        knetConfig = NetConfigProvider.INSTANCE.getKNetConfig();
                        // currentConfig is stored even when the provider returns null.
                        store.currentConfig = knetConfig;
                        if (knetConfig != null) {
                            // isNetworkConfig records where the config came from: true for the
                            // provider's config, false for the built-in default.
                            knetConfig.isNetworkConfig = true;
                        } else if (store.defaultConfig == null) {
                            // Reached only when the provider returned null. The embedded JSON is
                            // parsed and cached in defaultConfig, and from then on the first check
                            // above returns it without asking the provider again.
                            knetConfig = (KNetApiConfig) aegon.chrome.base.i_2.fromJson("{\"kwaiNetEnabled\":true,\"quicEnabled\":true,\"playerKwaiNetEnabled\":true,\"playerQuicEnabled\":true,\"playerNonquicCdnKwaiNetEnabled\":true,\"quicHints\":{\"urls\":[],\"xnetHosts\":[],\"xnetPlayerHosts\":[\"g-br-cdn.cdnhost.example:80:443\",\"tx-br-cdn.cdnhost.example:80:443\",\"g-ind-cdn.cdnhost.example:80:443\",\"tx-ind-cdn.cdnhost.example:80:443\",\"ali-ind-cdn.cdnhost.example:80:443\",\"g-tur-cdn.cdnhost.example:80:443\",\"tx-ru-cdn.cdnhost.example:80:443\",\"g-ms-cdn.cdnhost.example:80:443\",\"ali-ms-cdn.cdnhost.example:80:443\",\"tx-ms-cdn.cdnhost.example:80:443\",\"g-id-cdn.cdnhost.example:80:443\",\"tx-id-cdn.cdnhost.example:80:443\",\"ali-id-cdn.cdnhost.example:80:443\",\"ws-id-cdn.cdnhost.example:80:443\",\"tx-vn-cdn.cdnhost.example:80:443\",\"ws-vn-cdn.cdnhost.example:80:443\"],\"idleConnTimeoutSeconds\":180,\"preConnectNonAltsvc\":true,\"altsvcBrokenTimeBase\":300,\"altsvcBrokenTimeMax\":86400}}",
                                    KNetApiConfig.class);
                            store.defaultConfig = knetConfig;
                            knetConfig.isNetworkConfig = false;
                        } else {
                            knetConfig = null;
                        }
                    }
                }
            }
            KNetInitConfig initConfig;
            if (knetConfig != null) {
                try {
                    initConfig = new KNetInitConfig();
                    // QUIC is always switched on here, whatever knetConfig holds; the other fields
                    // are copied straight across.
                    initConfig.enableQuic = true;
                    initConfig.quicPreferPlaintext = knetConfig.quicPreferText;
                    initConfig.preconnectUrls = knetConfig.preConnectHints;
                    initConfig.quicCoptList = knetConfig.quicCoptList;
                    initConfig.quicClientConnectionOptions = knetConfig.quicClientConnectionOptions;
                    initConfig.quicMaxV4PacketSize = knetConfig.quicMaxV4PacketSize;
                    initConfig.quicMaxV6PacketSize = knetConfig.quicMaxV6PacketSize;
                    initConfig.goawaySessionsOnIpChange = knetConfig.goawaySessionsOnIpChange;
                    initConfig.enableMtrequestByHeader = knetConfig.enableMtrequestByHeader;
                    PreConnectDomInfo quicHints = knetConfig.quicHints;
                    // Hints from hosts come first, then those from playerHosts, one QuicHint per
                    // entry string. A missing quicHints object or empty lists leave the list empty
                    // but not null.
                    ArrayList<QuicHint> list = new ArrayList<>();
                    if (quicHints != null && !com.facebook.appevents.n.isEmpty(quicHints.hosts)) {
                        for (String host : quicHints.hosts) {
                            list.add(QuicHintParser.parse(host));
                        }
                    }
                    if (quicHints != null && !com.facebook.appevents.n.isEmpty(quicHints.playerHosts)) {
                        for (String host : quicHints.playerHosts) {
                            list.add(QuicHintParser.parse(host));
                        }
                    }
                    initConfig.quicHints = list;
                    // Without a quicHints object, these timeout, stream and alt-svc fields keep
                    // KNetInitConfig's own defaults.
                    if (quicHints != null) {
                        initConfig.quicIdleTimeoutSec = quicHints.idleConnTimeoutSeconds;
                        initConfig.preconnectNumStreams = quicHints.preConnectNumStreams;
                        initConfig.unusedIdleSocketTimeoutSec = quicHints.unusedIdleSocketTimeoutSec;
                        initConfig.preconnectNonAltsvc = quicHints.preConnectNonAltsvc;
                        initConfig.altsvcBrokenTimeBase = quicHints.altsvcBrokenTimeBase;
                        initConfig.altsvcBrokenTimeMax = quicHints.altsvcBrokenTimeMax;
                    }
                } catch (Throwable e) {
                    initConfig = null;
                }
            } else {
                initConfig = null;
            }
            if (initConfig != null) {
                initConfig.extraOptions = null;
                boolean enableQuic = initConfig.enableQuic;
                List<QuicHint> quicHintList = initConfig.quicHints;
                long quicIdleTimeoutSec = initConfig.quicIdleTimeoutSec;
                List<String> preconnectUrls = initConfig.preconnectUrls;
                int preconnectNumStreams = initConfig.preconnectNumStreams;
                int unusedIdleSocketTimeoutSec = initConfig.unusedIdleSocketTimeoutSec;
                boolean preconnectNonAltsvc = initConfig.preconnectNonAltsvc;
                long altsvcBrokenTimeBase = initConfig.altsvcBrokenTimeBase;
                long altsvcBrokenTimeMax = initConfig.altsvcBrokenTimeMax;
                boolean quicPreferPlaintext = initConfig.quicPreferPlaintext;
                List<String> quicCoptList = initConfig.quicCoptList;
                List<String> quicClientConnectionOptions = initConfig.quicClientConnectionOptions;
                int quicMaxV4PacketSize = initConfig.quicMaxV4PacketSize;
                int quicMaxV6PacketSize = initConfig.quicMaxV6PacketSize;
                boolean goawaySessionsOnIpChange = initConfig.goawaySessionsOnIpChange;
                boolean enableMtrequestByHeader = initConfig.enableMtrequestByHeader;
                String configJson;
                try {
                    // Example: one hint with host h, port 80, alternate port 443 and an empty
                    // extra is written as ["h",80,443]. A non-empty extra adds a fourth element.
                    JSONObject object = new JSONObject();
                    object.put("enable_quic", enableQuic);
                    JSONArray array = new JSONArray();
                    if (quicHintList != null && !quicHintList.isEmpty()) {
                        for (QuicHint hint : quicHintList) {
                            JSONArray hintArray = new JSONArray();
                            hintArray.put(hint.host);
                            hintArray.put(hint.port);
                            hintArray.put(hint.alternatePort);
                            if (!TextUtils.isEmpty(hint.extra)) {
                                hintArray.put(hint.extra);
                            }
                            array.put(hintArray);
                        }
                        object.put("quic_hints", array);
                    } else {
                        // Null or empty lists are written as [] instead of being left out, so
                        // every key is present in the JSON.
                        object.put("quic_hints", new JSONArray());
                    }
                    object.put("quic_idle_timeout_sec", quicIdleTimeoutSec);
                    if (preconnectUrls != null && !preconnectUrls.isEmpty()) {
                        JSONArray urlArray = new JSONArray();
                        for (String url : preconnectUrls) {
                            urlArray.put(url);
                        }
                        object.put("preconnect_urls", urlArray);
                    } else {
                        object.put("preconnect_urls", new JSONArray());
                    }
                    object.put("preconnect_num_streams", preconnectNumStreams);
                    object.put("unused_idle_socket_timeout_sec", unusedIdleSocketTimeoutSec);
                    object.put("preconnect_non_altsvc", preconnectNonAltsvc);
                    object.put("altsvc_broken_time_base", altsvcBrokenTimeBase);
                    object.put("altsvc_broken_time_max", altsvcBrokenTimeMax);
                    object.put("quic_prefer_plaintext", quicPreferPlaintext);
                    object.put("connection_stats_interval", 0);
                    if (quicCoptList != null && !quicCoptList.isEmpty()) {
                        JSONArray coptArray = new JSONArray();
                        for (String copt : quicCoptList) {
                            coptArray.put(copt);
                        }
                        object.put("quic_copt_list", coptArray);
                    } else {
                        object.put("quic_copt_list", new JSONArray());
                    }
                    if (quicClientConnectionOptions != null && !quicClientConnectionOptions.isEmpty()) {
                        JSONArray optionArray = new JSONArray();
                        for (String option : quicClientConnectionOptions) {
                            optionArray.put(option);
                        }
                        object.put("quic_client_connection_options", optionArray);
                    } else {
                        object.put("quic_client_connection_options", new JSONArray());
                    }
                    object.put("connection_stats_interval", 0);
                    object.put("quic_max_v4_packet_size", quicMaxV4PacketSize);
                    object.put("quic_max_v6_packet_size", quicMaxV6PacketSize);
                    object.put("goaway_sessions_on_ip_change", goawaySessionsOnIpChange);
                    object.put("enable_mtrequest_by_header", enableMtrequestByHeader);
                    configJson = object.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    configJson = null;
                }
                if (!com.velbeno.utility.TextUtils.isEmpty(configJson)) {
                    String absolutePath = context.getFilesDir().getAbsolutePath();
                    System.nanoTime();
                    // The native library is loaded before the config task runs and before any
                    // native Aegon call below.
                    NativeLoader.loadLibrary("aegon");
                    // AegonConfigTask is given the JSON and the app's files directory and is run
                    // through runWithRetry.
                    NetworkUtils2.runWithRetry(new AegonConfigTask(configJson, absolutePath, 1));
                    System.nanoTime();
                    Aegon.sContext = context;
                    // sInitialized is set right here, so the check a few lines below sees true
                    // unless another thread clears it.
                    Aegon.sInitialized.set(true);
                    // AegonStartupTask runs on the main looper 3000 ms after this point.
                    new Handler(context.getMainLooper()).postDelayed(AegonStartupTask.INSTANCE, 3000L);
                    try {
                        AegonLoggerDispatcher.addLogger(new KNetLogger());
                        if (Aegon.sInitialized.get()) {
                            try {
                                Aegon.nativeSetDebug(false);
                            } catch (UnsatisfiedLinkError e) {
                            }
                        }
                        Aegon.setLogCallback(logCallback, true);
                        try {
                            // If either readiness check throws, Aegon.initialize is called
                            // directly with the same JSON and files path.
                            Aegon.checkLoaded();
                            Aegon.checkReady();
                        } catch (Throwable t) {
                            Aegon.initialize(context, configJson, context.getFilesDir().getAbsolutePath(), null);
                        }
                        // The init config is published only after every Aegon call above has
                        // returned; an Exception from them stores null instead.
                        ConfigHolder.setConfig(initConfig);
                    } catch (Exception e) {
                        ConfigHolder.setConfig(null);
                        e.printStackTrace();
                    }
                } else {
                    ConfigHolder.setConfig(null);
                }
            } else {
                ConfigHolder.setConfig(null);
            }
            // Both filter lists are applied on every path inside the flagged block, whether or not
            // Aegon started.
            FilterList.apply(FilterList.parse("[\"*\"]"), FilterList.Mode.WHITE_LIST);
            FilterList.apply(FilterList.parse("[]"), FilterList.Mode.BLACK_LIST);
        }
    }
}
