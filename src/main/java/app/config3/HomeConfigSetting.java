/*
 * Binds ColdStartConsumeConfig to ConfigBinding, passing null as the first argument and
 * HomeConfigSupplier.INSTANCE as its supplier.
 */
package app.config3;

import config.ConfigBinding;

public final class HomeConfigSetting extends ConfigBinding {
    public final static HomeConfigSetting INSTANCE = new HomeConfigSetting();

    public HomeConfigSetting() {
        super(null, HomeConfigSupplier.INSTANCE, ColdStartConsumeConfig.class);
    }

    @Override
    public void consume(Object o) {
        ColdStartConsumeConfig coldStartConfig = (ColdStartConsumeConfig) o;
    }
}
