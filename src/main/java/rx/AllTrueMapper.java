/*
 * Combiner for FragmentStateTracker's combineLatest. It yields TRUE only when every element passes
 * y_2.d against Boolean.TRUE.
 */
package rx;

import io.reactivex.functions.Function;

import app.connection.y_2;

public final class AllTrueMapper<T, R> implements Function<Object[], Boolean> {

    public static final AllTrueMapper instance;

    static {
        instance = new AllTrueMapper();
    }

    public AllTrueMapper() {
    }

    @Override
    public final Boolean apply(final Object[] array) {
        final int length = array.length;
        for (int i = 0; i < length; ++i) {
            if (!y_2.d(Boolean.TRUE, array[i])) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
