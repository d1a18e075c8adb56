/*
 * Maps an ApiResponse to its body field; a null response throws NullPointerException.
 */
package app.rx.counter;

import io.reactivex.functions.Function;

import network.ApiResponse;

public class ValueExtractor<T> implements Function<ApiResponse<T>, T> {
    @Override // io.reactivex.functions.Function
    public T apply(ApiResponse<T> obj) {
        return obj.body;
    }
}
