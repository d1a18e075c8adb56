/*
 * Turns each downloaded zip into an Observable that runs UnzipTask only when subscribed, since
 * fromCallable defers the call.
 */
package yoda.loading;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Unpacks a downloaded loading resource into its folder (UnzipTask).
 */
public final class ExperimentHelper implements Function<File, Observable<File>> {
    /**
     * One shared instance serves every call; it holds no fields.
     */
    public static final ExperimentHelper INSTANCE = new ExperimentHelper();

    private ExperimentHelper() {
    }

    @Override
    public Observable<File> apply(File zipFile) {
        return Observable.fromCallable(new UnzipTask(zipFile));
    }
}
