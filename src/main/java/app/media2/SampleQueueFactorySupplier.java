/*
 * Builds a new instance from the config's a and b fields on each get().
 */
package app.media2;

import com.google.common.base.Supplier;

public final class SampleQueueFactorySupplier implements Supplier {
    public final androidx.media3.exoplayer.source.d.a_2 config;

    @Override
    public final Object get() {
        androidx.media3.exoplayer.source.d.a_2 config = this.config;
        // Nothing is cached, so every get() returns a separate instance.
        return new androidx.media3.exoplayer.source.k_2.b_2(config.a, config.b);
    }

    public SampleQueueFactorySupplier(androidx.media3.exoplayer.source.d.a_2 config) {
        this.config = config;
    }
}
