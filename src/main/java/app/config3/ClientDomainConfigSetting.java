/*
 * Binds the clientDomainConfig key to a ClientDomainHotConfig value; when a value arrives, it is
 * written as JSON to shared preferences under client_domain_config.
 */
package app.config3;

import app.util7.PreferencesHolder;
import config.ConfigBinding;

public final class ClientDomainConfigSetting extends ConfigBinding {
    public final static ClientDomainConfigSetting INSTANCE = new ClientDomainConfigSetting();

    public ClientDomainConfigSetting() {
        super("clientDomainConfig", ClientDomainConfigSupplier.INSTANCE, ClientDomainHotConfig.class);
    }

    @Override
    public void consume(Object o) {
        ClientDomainHotConfig domainConfig = (ClientDomainHotConfig) o;
        // A null value leaves the stored preference as it was; apply writes in the background.
        if (domainConfig != null) {
            PreferencesHolder.preferences.edit().putString("client_domain_config", aegon.chrome.base.i_2.toJson(domainConfig)).apply();
        }

    }
}
