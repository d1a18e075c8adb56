package com.google.firebase.messaging;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.lowstorage.LowStorageDialog;

import com.velbeno.gifshow.init.log.RuntimeLogConfig;

import java.io.File;

/**
 * A small task the shrinker gathered here: kind 2 starts a machine-review launch by removing the
 * review log of the previous run, so the log holds only this launch's entries; kind 5, posted by the
 * disk check when space is short, shows the low-storage dialog on the home activity.
 */
public final class p_2 implements Runnable {
    public final Object target;
    public final int kind;

    public p_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            File log = new File(RuntimeLogConfig.getLogDir((Context) target, null), "machine_review.log");
            if (log.exists()) {
                log.delete();
            }
        } else if (kind == 5) {
            LowStorageDialog.showLowStorageDialog((FragmentActivity) target);
        }
    }
}
