/*
 * Maps each download result to the current value of a shared boolean flag. The flag is read on
 * every call, so changes made elsewhere to the same BooleanRef show up in the result.
 */
package app.offline;

import app.connection.Intrinsics;
import download.DownloadResult;
import kotlin.jvm.internal.Ref.BooleanRef;

import io.reactivex.functions.Function;

public final class ElementExtractFunction<T, R> implements Function<DownloadResult, Boolean> {
    public final BooleanRef $flag;

    public ElementExtractFunction(BooleanRef booleanRef) {
        this.$flag = booleanRef;
    }

    @Override
    public Boolean apply(DownloadResult it) {
        // The result itself is only null-checked; its content never affects the returned value.
        Intrinsics.throwIllegalArgumentIfNull(it, "it");
        return this.$flag.element;
    }
}
