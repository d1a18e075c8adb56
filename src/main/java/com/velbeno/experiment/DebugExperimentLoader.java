package com.velbeno.experiment;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Debug builds: loads an A/B config a developer put in the app's files ("abtest_debug.json") over
 * the received one.
 */
public final class DebugExperimentLoader {
    public static final String FILE_NAME = "abtest_debug.json";

    public void load(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (!file.isFile()) {
            return;
        }
        try {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            ABTestManager.Holder.INSTANCE.onConfigReceived(json);
        } catch (IOException e) {
            ABTestManager.Holder.INSTANCE.listenerRegistry.notifyFailure(e);
        }
    }
}
