/*
 * Wraps or replaces a Retrofit call's response Observable, given the originating Call.
 */
package app.network2;

import io.reactivex.Observable;

import retrofit2.Call;

public interface RequestTransformer {
    Observable<?> transform(Observable<?> responseObservable, Call<?> call);
}
