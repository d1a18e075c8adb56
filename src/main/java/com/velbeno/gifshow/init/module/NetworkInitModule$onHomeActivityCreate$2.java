/*
 * Runs on each tick of the pre-connect interval. While the app is in the foreground it looks up
 * the router's API host and passes it to Aegon.onRouterPath under the "API" key. It skips the tick
 * when no API host is configured.
 */
package com.velbeno.gifshow.init.module;

import com.facebook.datasource.f_2;
import com.kuaishou.aegon.Aegon;
import com.velbeno.gifshow.core.KwaiActivityContext;

import io.reactivex.functions.Consumer;

import hosts.HostType;
import router.Router;

import net.fendarel.RouterHost;

final class NetworkInitModule$onHomeActivityCreate$2<T> implements Consumer<Long> {

  public static final com.velbeno.gifshow.init.module.NetworkInitModule$onHomeActivityCreate$2 INSTANCE = new NetworkInitModule$onHomeActivityCreate$2();

  public NetworkInitModule$onHomeActivityCreate$2() {

  }

  @Override
  public void accept(Long tick) {
    if (!KwaiActivityContext.InstanceHolder.INSTANCE.inBackground) {
      final RouterHost host = Router.INSTANCE.getHost(HostType.API);
      if (host != null) {
        Aegon.onRouterPath("API", new String[]{f_2.hostOrEmpty(host.host)});
      }
    }
  }
}
