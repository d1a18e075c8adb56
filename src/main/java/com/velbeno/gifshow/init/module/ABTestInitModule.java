/*
 * Init module that passes the current user id to ExperimentHelper on init and again when the home
 * screen shows. It then queues a runnable through ActivityStack.execute: ModuleInitRunnable on
 * init and HomeDisplayTask on home display.
 */
package com.velbeno.gifshow.init.module;

import android.content.SharedPreferences;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.velbeno.experiment.ExperimentHelper;

import inittasks.ModuleInitRunnable;
import threads.ActivityStack;

import app.launch2.BaseInitModule;

import app.tasks.HomeDisplayTask;
import app.tasks.ReportAbTestSupplier;

import app.account.AccountSession;

public class ABTestInitModule extends BaseInitModule {
    /**
     * Suppliers.memoize calls ReportAbTestSupplier once, on the first get, and returns that same
     * value afterwards.
     */
    public static Supplier<Boolean> enabledSupplier = Suppliers.memoize(ReportAbTestSupplier.INSTANCE);
    public SharedPreferences preferences;

    @Override
    public void onInit() {
        ExperimentHelper.Holder.INSTANCE.onUserChanged(AccountSession.currentUser.getId());
        ActivityStack.execute(new ModuleInitRunnable(this, 3));
    }

    @Override
    public void onHomeDisplayed() {
        ExperimentHelper.Holder.INSTANCE.onUserChanged(AccountSession.currentUser.getId());
        ActivityStack.execute(new HomeDisplayTask(this, 1));
    }
}
