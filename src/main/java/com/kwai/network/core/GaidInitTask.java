/*
 * Init task, tagged for the MAX and SAFE init modes, that runs GaidHelper.init and reports failure
 * under a fixed error code with a message built from the throwable.
 */
package com.kwai.network.core;

import android.content.Context;

@TaskPriority({InitConfig.InitMode.MAX, InitConfig.InitMode.SAFE})
public final class GaidInitTask extends ImageTask {
    @Override
    public void run(Context context) {
        GaidHelper.init();
    }

    @Override
    public String getName() {
        return "GaidInitTask";
    }

    @Override
    public int getErrorCode() {
        return 1001001;
    }

    @Override
    public String getErrorMessage(Throwable th) {
        StringBuilder sb = new StringBuilder();
        sb.append("gaid失败。t = ");
        String message;
        // A null throwable yields the fixed prefix followed by an empty string.
        if (th == null || (message = th.toString()) == null) {
            message = "";
        }
        sb.append(message);
        return sb.toString();
    }
}
