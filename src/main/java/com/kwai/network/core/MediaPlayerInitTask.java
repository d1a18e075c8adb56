/*
 * Startup task, run at the maximum init priority, that registers the video player service
 * implementation with the service manager.
 */
package com.kwai.network.core;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

@TaskPriority(InitConfig.InitMode.MAX)
public class MediaPlayerInitTask extends ImageTask {

    @Override
    public int getErrorCode() {
        return 1002006;
    }

    @Override
    public String getName() {
        return "MediaPlayerInitTask";
    }

    @Override
    public void run(Context app) {
        ServiceManager.register(VideoPlayerService.class, new VideoPlayerServiceImpl());
    }

    @Override
    public String getErrorMessage(Throwable t) {
        // The message ends with the throwable's text, or nothing when it is null.
        return "视频初始化失败 t: " + (t != null ? t.toString() : "");
    }
}
