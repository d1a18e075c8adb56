/*
 * Initialization task at maximum priority that registers a VideoPlayerServiceImpl as the
 * VideoPlayerService in ServiceManager; its failure message appends the throwable's text, or
 * nothing when it is null.
 */
package com.kwai.network.core;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

@TaskConfig(Tasks.Priority.MAX)
public class MediaPlayerInitTask extends ImageTask {

    @Override
    public int getId() {
        return 1002006;
    }

    @Override
    public String getName() {
        return "MediaPlayerInitTask";
    }

    @Override
    public void initialize(Context app) {
        ServiceManager.register(VideoPlayerService.class, new VideoPlayerServiceImpl());
    }

    @Override
    public String getFailureMessage(Throwable t) {
        return "视频初始化失败 t: " + (t != null ? t.toString() : "");
    }
}
