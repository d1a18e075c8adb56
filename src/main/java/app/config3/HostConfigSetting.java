/*
 * Applies an IDC host configuration. Each host group in idc_list_new has its host names collected;
 * each host whose rate rule matches a hash of the OS name is also cached under its host type,
 * switched to HTTPS where allowed. The resulting host map, or idc_list when the new list is not
 * used, goes to the environment's router for speed testing. The api and ulog lists are then saved
 * for safe mode, or blanked when the switch is off, and the four config keys are registered for
 * hot start. State is shared through static fields on RuntimeLogConfig, KeyValueCache and the app
 * config holder.
 */
package app.config3;

import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.gifshow.init.log.RuntimeLogConfig;

import abtest.ColdStartConfigHelper;
import abtest.FoundationPreferenceHelper;
import app.connection.Intrinsics;
import app.coldstart.ConfigRegistry;
import app.coldstart.HotStartConfigManager;
import app.device.DeviceInfo2;
import app.network2.ApiConfig;
import app.network2.KeyValueCache;
import app.startup3.SafeMode;
import config.ConfigBinding;
import app.config.AppConfig;
import app.env.Environment;
import hosts.HostType;
import hostpolicy.HostPredicate;
import net.fendarel.RouterConfig;

import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public final class HostConfigSetting extends ConfigBinding {
    public static final HostConfigSetting INSTANCE = new HostConfigSetting();

    public HostConfigSetting() {
        super((String)null, HostConfigSupplier.INSTANCE, IdcHostConfig.class);
    }

    @Override
    public void consume(Object o) {
        IdcHostConfig idcHostConfig = (IdcHostConfig) o;
        // The OS name is set on every call, before the null check, so it is ready for the hash
        // below.
        RuntimeLogConfig.osName = DeviceInfo2.osName;
        if (idcHostConfig != null) {
            boolean hostsNewEmpty = com.facebook.appevents.n.isEmpty(idcHostConfig.hostsNew.entrySet());
            JsonObject hostsObject;
            // Rebuilding clears the cached type-to-host entries first, so only hosts matched in
            // this call remain.
            if (!hostsNewEmpty) {
                KeyValueCache.entries.clear();
                JsonObject hostsNew = idcHostConfig.hostsNew;
                hostsObject = new JsonObject();
                for (Map.Entry<String, JsonElement> entry : hostsNew.entrySet()) {
                    String name = entry.getKey();
                    // Each group must be an array of objects, each holding a host string and a
                    // rateRule object with regex and bits. Any other shape makes a cast or getter
                    // throw, which aborts consume.
                    JsonArray hostEntries = (JsonArray) entry.getValue();
                    JsonArray hostNames = new JsonArray();
                    for (JsonElement element : hostEntries) {
                        JsonObject hostEntry = element.getAsJsonObject();
                        String hostName = hostEntry.get("host").getAsString();
                        // Every host name is kept in the rebuilt group, whether its rule matches
                        // or not.
                        hostNames.add(hostName);
                        JsonObject rateRule = hostEntry.get("rateRule").getAsJsonObject();
                        String regex = rateRule.get("regex").getAsString();
                        int bits = rateRule.get("bits").getAsInt();
                        boolean matched;
                        // A bits value of zero never selects the host.
                        if (bits == 0) {
                            matched = false;
                        } else {
                            // The hash is cached in a shared static and recomputed only while it
                            // is zero. For example, with bits 4 the mask ~(-1 << 4) is 15, so a
                            // hash ending in hex B gives "11", and the regex must match that whole
                            // string.
                            if (RuntimeLogConfig.osNameHash == 0) {
                                RuntimeLogConfig.osNameHash = RuntimeLogConfig.osName.hashCode();
                            }
                            // 取哈希的低 bits 位与规则中的正则匹配
                            matched = Pattern.matches(regex, String.valueOf(~(-1 << bits) & RuntimeLogConfig.osNameHash));
                        }

                        if (matched) {
                            String matchedHost = hostEntry.get("host").getAsString();
                            // requireNonNull throws when the API config provider returns no
                            // config. The group name and its resolved HostType then pass through
                            // null checks, so a name that does not resolve stops the update.
                            Objects.requireNonNull(ApiConfig.INSTANCE.requireConfigProvider().getConfig());
                            Intrinsics.throwNullPointerIfNull(name, "name");
                            HostType hostType = HostType.Companion.fromName(name);
                            Intrinsics.checkNotNull(hostType);
                            // A type that the host predicate rejects keeps its plain name. An
                            // accepted type, or any type when no predicate is set, is switched to
                            // its HTTPS variant.
                            AppConfig appConfig = com.airbnb.lottie.d.v0;
                            boolean keepPlain;
                            if ((appConfig != null ? appConfig.getHostPredicate() : null) != null) {
                                AppConfig currentConfig = com.airbnb.lottie.d.v0;
                                HostPredicate predicate;
                                boolean accepted;
                                if (currentConfig != null && (predicate = currentConfig.getHostPredicate()) != null) {
                                    accepted = predicate.accept(hostType);
                                } else {
                                    accepted = true;
                                }
                                keepPlain = !accepted;
                            } else {
                                keepPlain = false;
                            }

                            String typeName;
                            if (keepPlain) {
                                typeName = hostType.name();
                            } else {
                                // Only API, UPLOAD, ULOG, LIVE and AD have HTTPS variants here;
                                // for instance, an accepted API host is cached under API_HTTPS,
                                // while other types keep their own name.
                                switch (hostType) {
                                    case API:
                                        hostType = HostType.API_HTTPS;
                                        break;
                                    case UPLOAD:
                                        hostType = HostType.UPLOAD_HTTPS;
                                        break;
                                    case ULOG:
                                        hostType = HostType.ULOG_HTTPS;
                                        break;
                                    case LIVE:
                                        hostType = HostType.LIVE_HTTPS;
                                        break;
                                    case AD:
                                        hostType = HostType.AD_HTTPS;
                                        break;
                                    default:
                                        break;
                                }
                                typeName = hostType.name();
                            }
                            KeyValueCache.entries.put(typeName, matchedHost);
                        }

                        // Every api host, matched or not, is passed to addHost with cloud once the
                        // app config is set.
                        if (name.equals("api") && com.airbnb.lottie.d.v0 != null) {
                            com.airbnb.lottie.d.v0.addHost(hostName, "cloud");
                        }
                    }
                    // The group's full host list, in input order, replaces the group in the map
                    // given to the router and to safe mode.
                    hostsObject.add(name, hostNames);
                }
            } else {
                // When idc_list_new is not used, the idc_list object is passed on unchanged.
                hostsObject = idcHostConfig.hosts;
            }

            Environment speedTester = DeviceInfo2.getEnvironment();
            RouterConfig routerConfig = new RouterConfig(hostsObject,
                    idcHostConfig.speedTestTypeAndOrder, idcHostConfig.serverIdcOnly,
                    ColdStartConfigHelper.getOverseaGoodIdcThresholdMs(),
                    ColdStartConfigHelper.getOverseaTestSpeedTimeoutMs());
            // When applyConfig returns false, the environment is instead given every non-null host
            // from the app config and then committed.
            if (!speedTester.applyConfig(routerConfig)) {
                AppConfig appConfig = com.airbnb.lottie.d.v0;
                if (appConfig != null) {
                    Iterable configHosts = appConfig.getHosts();
                    if (configHosts != null) {
                        for (String host : (Iterable<String>) configHosts) {
                            if (host != null) {
                                speedTester.addHost(host);
                            }
                        }
                    }
                }
                speedTester.commit();
            }

            HostConfigSetting setting = HostConfigSetting.INSTANCE;
            Objects.requireNonNull(setting);
            SafeMode safeMode = SafeMode.INSTANCE;
            // Each list is saved only when it is non-empty. A missing group makes joinHosts return
            // null, so the value saved earlier for it stays. With the switch off, both saved lists
            // become empty strings.
            if (SwitchManager.instance.getBoolean("userApiHostsWhenSafeMode", true)) {
                String apiHosts = setting.joinHosts(hostsObject, "api");
                if (apiHosts != null && apiHosts.length() > 0) {
                    aegon.chrome.base.o_2.putString(FoundationPreferenceHelper.preferences, "safe_mode_api_hosts", apiHosts);
                }
                String ulogHosts = setting.joinHosts(hostsObject, "ulog");
                if (ulogHosts != null && ulogHosts.length() > 0) {
                    aegon.chrome.base.o_2.putString(FoundationPreferenceHelper.preferences, "safe_mode_ulog_hosts", ulogHosts);
                }
            } else {
                SharedPreferences preferences = FoundationPreferenceHelper.preferences;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("safe_mode_api_hosts", "");
                editor.apply();
                SharedPreferences.Editor ulogEditor = preferences.edit();
                ulogEditor.putString("safe_mode_ulog_hosts", "");
                ulogEditor.apply();
            }

            // These are the four JSON keys that IdcHostConfig is read from.
            ConfigRegistry registry = HotStartConfigManager.registry;
            registry.keys.add("idc_list");
            registry.keys.add("idc_list_new");
            registry.keys.add("speedTestTypeAndOrder");
            registry.keys.add("serverIdcOnly");
        }
    }

    /**
     * Joins the string values of the array under key with semicolons: ["a.com","b.com"] gives
     * "a.com;b.com", and an empty array gives "". A null object gives null. A missing key or a
     * non-string element throws inside the try, prints the stack trace and also gives null.
     */
    public final String joinHosts(JsonObject hostsObject, String key) {
        if (hostsObject != null) {
            try {
                JsonArray hostArray = (JsonArray) hostsObject.get(key);
                StringBuilder builder = new StringBuilder();
                int i = 0;
                int last = hostArray.size() - 1;
                for (JsonElement v : hostArray) {
                    builder.append(v.getAsString());
                    // A separator goes only between elements, never after the last one.
                    if (i < last) {
                        builder.append(";");
                    }
                    i++;
                }
                return builder.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }
}
