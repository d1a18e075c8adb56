package com.velbeno.gifshow.init.tasks;

import android.content.Context;

import app.image.okhttp.OkHttpNetworkFetcher;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.velbeno.utility.AppContextHolder;

/**
 * The graphs' image entry, after the config one; the player entry waits for it. It sets up the
 * app's image pipeline, whose network fetches go through the app's OkHttp fetcher; the game SDK
 * and the engine activities set up Fresco themselves only when this has not run.
 */
public final class ImageInitTask extends BaseInitTask {

    public static final ImageInitTask INSTANCE = new ImageInitTask();

    @Override
    public String getTaskName() {
        return "ImageInitTask";
    }

    @Override
    public void onApplicationAttachBaseContext() {
        Context context = AppContextHolder.appContext;
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context, ImagePipelineConfig.newBuilder(context)
                    .setNetworkFetcher(new OkHttpNetworkFetcher(new OkHttpNetworkFetcher.Builder(null), null)).build());
        }
    }
}
