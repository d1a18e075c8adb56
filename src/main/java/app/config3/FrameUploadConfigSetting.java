/*
 * Binds FrameUploadConfig to ConfigBinding, passing null as the first argument and
 * FrameUploadConfigSupplier.INSTANCE as its supplier.
 */
package app.config3;

import config.ConfigBinding;

public final class FrameUploadConfigSetting extends ConfigBinding {
    public final static FrameUploadConfigSetting INSTANCE = new FrameUploadConfigSetting();

    public FrameUploadConfigSetting() {
        super(null, FrameUploadConfigSupplier.INSTANCE, FrameUploadConfig.class);
    }

    @Override
    public void consume(Object o) {
        FrameUploadConfig frameUploadConfig = (FrameUploadConfig) o;
    }
}
