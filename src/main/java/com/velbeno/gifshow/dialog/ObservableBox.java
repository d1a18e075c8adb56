package com.velbeno.gifshow.dialog;

import io.reactivex.Observable;

/**
 * Boxes a request's observable for a page that waits on it; with no progress dialog to bind, the
 * observable goes on as it is.
 */
public final class ObservableBox {

    private ObservableBox() {
    }

    public static <T> Observable<T> wrap(Observable<T> observable) {
        return observable;
    }
}
