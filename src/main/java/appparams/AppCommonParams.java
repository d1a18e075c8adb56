package appparams;

import abtest.DefaultPreferenceHelper;

import app.account.AccountSession;
import app.device.DeviceInfo2;
import app.network3.NetworkConfig;

/**
 * The app's common params: the network info provider's device, location and login values, with
 * the app's version, channel, language, country and signed-in user.
 */
public final class AppCommonParams {
    private AppCommonParams() {
    }

    public static class Impl extends NetworkConfig.OverseaInfoProvider {
        @Override
        public String getAppVersion() {
            return DeviceInfo2.appVersion;
        }

        @Override
        public String getUserId() {
            return AccountSession.currentUser.getId();
        }

        @Override
        public String getChannel() {
            return DeviceInfo2.channel;
        }

        @Override
        public String getLanguage() {
            return DeviceInfo2.getLanguageTag();
        }

        public String getCountryIso() {
            return DefaultPreferenceHelper.getCountryIso();
        }

        public String getServiceToken() {
            return getLoginServiceToken();
        }

        public String getSecurityToken() {
            return getLoginSecurity();
        }
    }
}
