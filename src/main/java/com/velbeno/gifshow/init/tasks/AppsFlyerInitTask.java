/*
 * Starts two plugins at app creation, AppsFlyerPlugin and then AdjustPlugin, each fetched from
 * PluginManager and given the context held in AppContextHolder.context.
 */
package com.velbeno.gifshow.init.tasks;

import android.content.Context;

import com.velbeno.gifshow.api.appsflyer.AdjustPlugin;
import com.velbeno.gifshow.api.appsflyer.AppsFlyerPlugin;
import scheduler.AppContextHolder;
import com.velbeno.utility.plugin.PluginManager;

public final class AppsFlyerInitTask extends BaseInitTask {

    public static final AppsFlyerInitTask INSTANCE = new AppsFlyerInitTask();

	@Override
	public void init() {
		Context context = AppContextHolder.context;
		PluginManager.get(AppsFlyerPlugin.class).onApplicationCreate(context);
		PluginManager.get(AdjustPlugin.class).onApplicationCreate(context);
	}

    @Override
    public String getTaskName() {
        // The returned name matches the class's simple name.
        return "AppsFlyerInitTask";
    }
}
