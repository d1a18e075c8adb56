/*
 * Init task run at MAX priority that registers a ComponentFactory for ServiceInterface with
 * ServiceManager. On failure it reports code 1003003 with the throwable's text, or an empty suffix
 * when the throwable is null.
 */
package com.kwai.network.core;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

@TaskPriority(InitConfig.InitMode.MAX)
public class MediaCacheInitTask extends ImageTask {
  @Override
  public int getErrorCode() {
    return 1003003;
  }

  @Override
  public String getErrorMessage(Throwable th) {
    return "视频缓存服务始化失败。t = " + (th != null ? th.toString() : "");
  }

  @Override
  public void run(Context context) {
    ServiceManager.register(ServiceInterface.class, new ComponentFactory());
  }

  @Override
  public String getName() {
    return "MediaCacheInitTask";
  }
}
