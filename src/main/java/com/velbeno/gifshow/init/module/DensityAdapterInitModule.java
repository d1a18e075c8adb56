/*
 * On start, registers the shared DensityReportTask.NOOP runnable with ActivityStack.
 */
package com.velbeno.gifshow.init.module;


import app.launch2.BaseInitModule;

import threads.ActivityStack;

public class DensityAdapterInitModule extends BaseInitModule {

    @Override
    public void onStart() {
        ActivityStack.register(DensityReportTask.NOOP);
    }
}
