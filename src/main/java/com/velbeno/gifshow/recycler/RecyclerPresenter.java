/*
 * Base presenter that ties RxJava subscriptions to its binding and finds the hosting
 * GifshowActivity.
 */
package com.velbeno.gifshow.recycler;

import android.app.Activity;
import android.view.View;

import com.airbnb.lottie.d;
import com.smile.gifmaker.mvps.presenter.PresenterV1;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.utility.AppContextHolder;

import io.reactivex.disposables.CompositeDisposable;

public class RecyclerPresenter<T> extends PresenterV1<T> {

    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onUnbind() {
        this.disposables.dispose();
        // A disposed CompositeDisposable disposes anything added to it later, so the next bind
        // needs a fresh one.
        this.disposables = new CompositeDisposable();
    }

    public GifshowActivity getGifshowActivity() {
        Activity activity;
        View rootView = this.rootView;
        if (rootView != null) {
            activity = d.activityOf(rootView.getContext());
        } else {
            activity = d.activityOf(AppContextHolder.appContext);
        }
        // Uses the root view's context when there is one, else the app context, and gives null
        // unless the activity found is a GifshowActivity.
        return activity instanceof GifshowActivity ? (GifshowActivity) activity : null;
    }
}
