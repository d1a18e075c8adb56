/*
 * Builds a new media source factory on each get() by calling the stored class's public no-argument
 * constructor.
 */
package app.media2;

import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public final class ReflectiveConstructorSupplier implements Supplier {
    public final Class clazz;

    @Override
    public final Object get() {
        Class cls = this.clazz;
        try {
            return (MediaSource.Factory) cls.getConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            // Any reflection failure, such as a missing constructor, and any failed cast become an
            // unchecked IllegalStateException that wraps the cause.
            throw new IllegalStateException(e);
        }
    }

    public ReflectiveConstructorSupplier(Class cls) {
        this.clazz = cls;
    }
}
