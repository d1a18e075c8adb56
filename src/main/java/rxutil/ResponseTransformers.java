package rxutil;

import io.reactivex.Observable;

import network.ApiResponse;
import prefs.PrefsWriter;

/**
 * Turns a backend call answering an ApiResponse into its body, requested on the IO scheduler and
 * delivered on the main thread.
 */
public final class ResponseTransformers {

    private ResponseTransformers() {
    }

    public static <T> Observable<T> unwrapBody(Observable<ApiResponse<T>> request) {
        return PrefsWriter.schedule(request);
    }
}
