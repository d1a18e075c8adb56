/*
 * Maps each DownloadResult it receives to Boolean.FALSE after a null check on it; the one shared
 * INSTANCE is enough because it keeps no state.
 */
package app.offline;

import app.connection.Intrinsics;
import download.DownloadResult;
import io.reactivex.functions.Function;

public final class AlwaysFalseFunction<T, R> implements Function<T, R> {
    public static final AlwaysFalseFunction INSTANCE = new AlwaysFalseFunction<>();

    @Override
    public Object apply(Object o) {
        Intrinsics.throwIllegalArgumentIfNull((DownloadResult) o, "it");
        return Boolean.FALSE;
    }
}
