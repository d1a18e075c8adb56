/*
 * Supplies configuration and per-request data to the networking layer. ConfigFactory creates two
 * providers. NetworkProviderFactory adds an ETag interceptor, picks the Azeroth host list and
 * builds a TokenParamsProcessor carrying one ParamsProvider that fills URL parameters.
 * OverseaInfoProvider exposes the device id, session id, rounded location and stored login tokens.
 */
package app.network3;

import aegon.chrome.base.i_2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velbeno.gifshow.init.utils.ExperimentHelper;
import com.velbeno.networking.interceptor.etag.ETagInterceptor;

import app.device.DeviceInfo2;
import app.device.HostWhitelist;

import app.testconfig.TestConfig;

import app.coldstart.HostConfigs;

import platform.PlatformServices;
import storage.StorageProvider;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import abtest.HotStartConfigHelper;
import abtest.DefaultPreferenceHelper;

import monitor.BridgeHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.splitinstall.AppUtils2;

import pe.LocationInfo;

import app.util4.CommonParamsHelper;

import app.account.AccountSession;

import app.locale.LocaleUtils;

import vl.GameConfigManager;
import vl.ParamsProvider;
import vl.ProtoModel;

import app.util7.PrivacyParamFilter;

/**
 * 网络库的配置与信息提供者
 */
public class NetworkConfig {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static class NetworkProviderFactory implements GameConfigManager {

        public NetworkProviderFactory() {
        }

        @Override
        public void configure(OkHttpClient.Builder builder) {
            // 额外的 OkHttp 配置
            builder.addInterceptor(new ETagInterceptor());
        }

        public List<String> getAzerothHosts() {
            // Throws NullPointerException when no platform service is registered, and
            // ClassCastException if the registered service is not an OverseaInfoProvider.
            Objects.requireNonNull((OverseaInfoProvider) PlatformServices.Holder.INSTANCE.get());
            AtomicBoolean initFlag = initialized;
            List<String> azerothHosts = HostConfigs.getClientDomainConfig().azerothHost;
            // 未配置时使用内置的域名列表
            return HostConfigs.allEmpty(azerothHosts) ? Arrays.asList(HostWhitelist.zoneHosts) : azerothHosts;
        }

        public boolean isEnabled() {
            SharedPreferences prefs = TestConfig.prefs;
            // Always reports enabled.
            return true;
        }

        /**
         * The ParamsProvider registered here contributes only URL parameters: its headers and body
         * params are empty, its signature is empty and it adds no auth params. Token parameters
         * come from TokenParamsProcessor.addAuthParams instead.
         */
        public ProtoModel buildRequestInterceptor() {
            ProtoModel interceptor = new TokenParamsProcessor();
            ParamsProvider paramsProvider = new ParamsProvider() {
                @Override
                public Map<String, String> getHeaders() {
                    return new HashMap<>();
                }

                @Override
                public Map getBodyParams() {
                    return new HashMap<>();
                }

                // 公共参数：语言、国家信息、egid、abi
                @Override
                public Map<String, String> getUrlParams() {
                    Map<String, String> commonParams = CommonParamsHelper.buildCommonParams();
                    String exploreLocale = LocaleUtils.getExploreLocale();
                    // The common params map is modified in place through a HashMap cast, so
                    // buildCommonParams must return a mutable HashMap or this line throws
                    // ClassCastException.
                    HashMap<String, String> params = (HashMap<String, String>) commonParams;
                    params.put("exploreLocale", exploreLocale);
                    String countryInfo = HotStartConfigHelper.getCurrentCountry();
                    // countryInfo and egid are added only when non-empty, so a missing value
                    // leaves the key absent rather than sending an empty string.
                    if (!TextUtils.isEmpty(countryInfo)) {
                        params.put("countryInfo", countryInfo);
                    }
                    if (!TextUtils.isEmpty(DeviceInfo2.egid)) {
                        params.put("egid", DeviceInfo2.egid);
                    }
                    // abi is put unconditionally, and HashMap accepts a null value from the
                    // supplier.
                    params.put("abi", DeviceInfo2.abiSupplier.get());
                    return commonParams;
                }

                @Override
                public String computeSignature(Request request, Map params, Map signedParams) {
                    return "";
                }

                @Override
                public void addAuthParams(Map params) {
                }
            };
            interceptor.providers.add(paramsProvider);
            return interceptor;
        }

    }

    /**
     * Adds the current user's tokens to the auth parameters on top of those from the base class.
     */
    public static class TokenParamsProcessor extends ProtoModel {

        @Override
        public void addAuthParams(Map<String, String> params) {
            // The superclass fills its parameters first, so for any key set by both, the value put
            // here wins.
            super.addAuthParams(params);
            // When logged out, only the superclass parameters remain. Each token key is added only
            // if non-empty, so a user with just a session token sends only "token".
            if (AccountSession.isLoggedIn()) {
                final String token = AccountSession.currentUser.getToken();
                if (!TextUtils.isEmpty(token)) {
                    params.put("token", token);
                }
                // A missing pass token yields null, which TextUtils.isEmpty treats as empty, so
                // the key is skipped.
                final String passToken = AccountSession.currentUser.getString("gifshow_pass_token", null);
                if (!TextUtils.isEmpty(passToken)) {
                    params.put("passToken", passToken);
                }
                final String coinGameToken = AccountSession.currentUser.token();
                if (!TextUtils.isEmpty(coinGameToken)) {
                    params.put("coingame.api_st", coinGameToken);
                }
            }
        }

    }

    public static class OverseaInfoProvider extends kl.BaseInfoProvider {

        public String getDeviceId() {
            // Under privacy restriction an empty id is returned before the cache is consulted, so
            // the GUID is never looked up.
            if (PrivacyParamFilter.isPrivacyRestricted()) {
                return "";
            }
            // The GUID is fetched once per instance and cached; an empty cached value triggers
            // another lookup.
            if (TextUtils.isEmpty(cachedDeviceId)) {
                cachedDeviceId = AppUtils2.getGUID(DeviceInfo2.getApplication());
            }
            return cachedDeviceId;
        }

        public String getSessionId() {
            return AccountSession.currentUser.getSessionId();
        }

        public double getLatitude() {
            DecimalFormat format = ExperimentHelper.decimalFormat;
            LocationInfo location = BridgeHelper.getLastLocation();
            // Without a last known location the latitude is 0.0. The value is narrowed to float
            // before rounding, so any double precision beyond float is lost.
            return ExperimentHelper.roundCoordinate(location != null ? (float) location.getLatitude() : 0.0F);
        }

        public double getLongitude() {
            DecimalFormat format = ExperimentHelper.decimalFormat;
            LocationInfo location = BridgeHelper.getLastLocation();
            // Same as latitude: a missing location gives 0.0, narrowed to float before rounding.
            return ExperimentHelper.roundCoordinate(location != null ? (float) location.getLongitude() : 0.0F);
        }

        public String getLoginSecurity() {
            // The key name is recorded in DefaultPreferenceHelper.keys before the read. The stored
            // key is the user-scoped prefix plus a fixed suffix, and an absent value gives an
            // empty string.
            DefaultPreferenceHelper.keys.add("OverseaMessageLoginSecurity");
            return DefaultPreferenceHelper.preferences.getString(i_2.keyPrefix("user") + "oversea_message_login_security", "");
        }

        public String getLoginServiceToken() {
            DefaultPreferenceHelper.keys.add("OverseaMessageLoginServiceToken");
            // Follows the same record-then-read pattern as getLoginSecurity, using the
            // service-token key.
            return DefaultPreferenceHelper.preferences.getString(i_2.keyPrefix("user") + "oversea_message_login_service_token", "");
        }

    }

    public static class ConfigFactory implements kl.ProviderFactory {

        /**
         * A fresh NetworkProviderFactory is created on every call.
         */
        public GameConfigManager createNetworkProvider() {
            AtomicBoolean initFlag = initialized;
            return new NetworkProviderFactory();
        }

        public StorageProvider createInfoProvider() {
            // Each call returns a new provider with its own device-id cache, so the GUID lookup
            // repeats for each instance.
            return new OverseaInfoProvider();
        }

    }
}
