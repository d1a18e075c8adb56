package com.kwai.network.core;

import java.util.List;

/**
 * The init process that starts the advertising id read, puts in the media cache and the ad kinds'
 * services, then hands on.
 */
public class FeatureInitProcess extends BaseInitProcess {

    @Override
    public void collectTasks(List<ImageTask> tasks) {
        tasks.add(new GaidInitTask());
        tasks.add(new MediaCacheInitTask());
        tasks.add(new InterstitialInitTask());
    }

    @Override
    public String getName() {
        return "InitFeaturesProcess";
    }

    @Override
    public int getMode() {
        return 1001005;
    }

    @Override
    public void onFinish(InitParams params, ProcessChain chain) {
        chain.proceed();
    }
}
