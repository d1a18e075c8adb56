package com.kwai.network.core;

import android.view.View;

/**
 * One rendered view of an ad template, kept by its view key in the maps the triggers and
 * transitions share, with the config it was rendered from.
 */
public class ViewHolder {
    private final View mView;
    private final ViewConfig mConfig;

    public ViewHolder(View view, ViewConfig config) {
        mView = view;
        mConfig = config;
    }

    public View getView() {
        return mView;
    }

    public ViewConfig getConfig() {
        return mConfig;
    }
}
