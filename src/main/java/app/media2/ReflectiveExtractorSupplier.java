/*
 * Produces an object on each get() by passing the stored class and the config's a field to a
 * static helper.
 */
package app.media2;

import com.google.common.base.Supplier;

public final class ReflectiveExtractorSupplier implements Supplier {
    public final androidx.media3.exoplayer.source.d.a_2 config;
    public final Class clazz;

    @Override
    public final Object get() {
        androidx.media3.exoplayer.source.d.a_2 config = this.config;
        // The helper runs afresh on every get(), and nothing is cached here.
        return androidx.media3.exoplayer.source.d.h(this.clazz, config.a);
    }

    public ReflectiveExtractorSupplier(androidx.media3.exoplayer.source.d.a_2 config, Class clazz) {
        this.config = config;
        this.clazz = clazz;
    }
}
