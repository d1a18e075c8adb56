package app.rx.counter;

import io.reactivex.functions.Function;

import network.ApiResponse;

public class ValueExtractor<T> implements Function {
    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Unwraps a response to its body; a non-ApiResponse input throws ClassCastException.
        return ((ApiResponse) obj).body;
    }
}
