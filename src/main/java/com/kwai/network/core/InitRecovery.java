package com.kwai.network.core;

import android.content.Context;

/**
 * What a safe-mode start applies once its recover task has run clean: the saved host choices are
 * dropped, so requests start again from the main hosts.
 */
public final class InitRecovery {
    private InitRecovery() {
    }

    public static void apply(Context context) {
        NetIdcManager.INSTANCE.getUsingHostMap().clear();
        context.getSharedPreferences("net_idc_file_name", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
