/*
 * Binds DemoSettingConfig to ConfigBinding, passing null as the first argument and
 * DemoSettingSupplier.INSTANCE as its supplier.
 */
package app.config3;

import config.ConfigBinding;

public final class DemoSettingConfigSetting extends ConfigBinding {
    public final static DemoSettingConfigSetting INSTANCE = new DemoSettingConfigSetting();

    public DemoSettingConfigSetting() {
        super(null, DemoSettingSupplier.INSTANCE, DemoSettingConfig.class);
    }

    @Override
    public void consume(Object o) {
        DemoSettingConfig demoSettingConfig = (DemoSettingConfig) o;
    }
}
