package com.velbeno.gifshow.dialog;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.fragment.NewProgressFragment;
import com.velbeno.utility.Handlers;

import app.device.DeviceInfo2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Puts a request in a progress dialog: the dialog shows on the top activity while the request
 * runs and goes when it ends. When the dialog may be cancelled, cancelling it drops the request,
 * which then fails with CancelException.
 */
public final class ObservableBox {

    /** The user cancelled the progress dialog of a request. */
    public static class CancelException extends Exception {
        public CancelException() {
            super("cancelled by user");
        }
    }

    private ObservableBox() {
    }

    /** A request without a dialog: it runs as it is. */
    public static <T> Observable<T> wrap(Observable<T> source) {
        return source;
    }

    public static <T> Observable<T> wrap(Observable<T> source, NewProgressFragment progress, boolean cancelable) {
        if (progress == null) {
            return source;
        }
        return Observable.create(emitter -> {
            Disposable upstream = source.subscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete);
            progress.setCancelable(cancelable);
            progress.cancelListener = dialog -> {
                upstream.dispose();
                emitter.tryOnError(new CancelException());
            };
            Handlers.MAIN_HANDLER.post(() -> show(progress));
            // Runs once the request ends, fails or is disposed.
            emitter.setCancellable(() -> {
                upstream.dispose();
                Handlers.MAIN_HANDLER.post(progress::dismissDialog);
            });
        });
    }

    /** The same box, under the name the share style request uses. */
    public static <T> Observable<T> withProgress(Observable<T> source, NewProgressFragment progress, boolean cancelable) {
        return wrap(source, progress, cancelable);
    }

    private static void show(NewProgressFragment progress) {
        Activity activity = DeviceInfo2.getHostInterface().getTopActivity();
        if (!(activity instanceof FragmentActivity) || activity.isFinishing() || progress.isAdded()) {
            return;
        }
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(progress, "observable_box_progress").commitAllowingStateLoss();
    }
}
