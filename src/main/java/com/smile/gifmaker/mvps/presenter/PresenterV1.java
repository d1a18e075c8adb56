package com.smile.gifmaker.mvps.presenter;

import android.view.View;

/**
 * A presenter bound to one item view: created once with its view, then bound to a model (and the
 * caller's context) and unbound as the view is reused.
 */
public class PresenterV1<T> {

    /**
     * The root view given to create; subclasses read it as view or as rootView.
     */
    public View view;
    public View rootView;
    public T model;
    public Object callerContext;

    public final void create(View view) {
        this.view = view;
        this.rootView = view;
        onCreate();
    }

    public final void bind(T model, Object callerContext) {
        this.model = model;
        this.callerContext = callerContext;
        onBind(model, callerContext);
    }

    public final void unbind() {
        onUnbind();
        this.model = null;
        this.callerContext = null;
    }

    public final void destroy() {
        onDestroy();
    }

    public void onCreate() {
    }

    public void onBind(T model, Object callerContext) {
    }

    public void onUnbind() {
    }

    public void onDestroy() {
    }
}
