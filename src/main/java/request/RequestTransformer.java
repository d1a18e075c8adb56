package request;

import app.rx.counter.ValueExtractor;

import io.reactivex.Observable;

import network.ApiResponse;

/**
 * Turns a backend call that answers an ApiResponse into one that emits the response body.
 */
public final class RequestTransformer {

    private RequestTransformer() {
    }

    public static <T> Observable<T> transform(Observable<ApiResponse<T>> request) {
        return request.map(new ValueExtractor<T>());
    }
}
