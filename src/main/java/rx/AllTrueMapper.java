package rx;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * ANDs the latest values: it returns false at the first element that Intrinsics.areEqual does not match to TRUE.
 * An empty array yields TRUE.
 */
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
            if (!Intrinsics.areEqual(Boolean.TRUE, array[i])) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
