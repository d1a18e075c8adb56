package com.kwai.network.core;

import java.util.List;

/**
 * 加载三方库的process。
 */
public class LibInitProcess extends BaseInitProcess {

    /**
     * Tasks run in the order they are added here, so the list order is the load order of the
     * libraries; move an entry only if its dependencies still come first.
     */
    @Override
    public void collectTasks(List<ImageTask> tasks) {

        tasks.add(new FirstLibInitTask());
        tasks.add(new SecondLibInitTask());

        tasks.add(new ThirdLibInitTask());

        tasks.add(new FourthLibInitTask());

        tasks.add(new FifthLibInitTask());
        tasks.add(new SixthLibInitTask());
        tasks.add(new SeventhLibInitTask());
        tasks.add(new EighthLibInitTask());
        tasks.add(new NinthLibInitTask());
        tasks.add(new TenthLibInitTask());
        tasks.add(new EleventhLibInitTask());

        tasks.add(new TwelfthLibInitTask());
        // The optional task is appended last and only when the version check passes, so nothing
        // else in this list may depend on it.
        if (GameConfigManager.isVersionSupported()) {
            tasks.add(new OptionalLibInitTask());
        }
    }

    @Override
    public String getName() {
        return "InitLibsProcess";
    }

    @Override
    public int getMode() {
        // The process mode value; it must stay matched to whatever compares against this mode.
        return 1001003;
    }

    @Override
    public void onFinish(InitContext context, InitCallback callback) {
        callback.onComplete(null);
    }
}
