/*
 * Keeps a table that maps route strings to the Activity classes that handle them, and fills it
 * when the class loads with the app's main and mini-game routes plus every game host.
 * registerRoute sorts each route into a category: 1 for three custom app schemes, 2 for http and
 * https, and 3 for anything else. It then parses the route into a Uri and stores it under that
 * category. Web routes under two known prefixes are also stored once for each alias host, so each
 * alias URL resolves to the same Activity. getRouteTable exposes the resulting table.
 */
package app.route;

import aegon.chrome.base.ConcatHelper;
import aegon.chrome.base.o_2;

import android.app.Activity;
import android.net.Uri;

import com.google.common.collect.Table;
import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.dalrario.oversea.game.PrirobexMainPlugin;
import com.dalrario.oversea.platform.router.util.UriRouterUtils;
import com.velbeno.gifshow.api.home.HomePlugin;
import com.velbeno.utility.plugin.PluginManager;

import domains.DomainAliases;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.text.KotlinStrings;
import tabs.DynamicTabsConfig;

import java.util.ArrayList;
import java.util.List;


/**
 * UriRouteRegistry is a route table
 */
public final class UriRouteRegistry implements RouteHandler {

  /**
   * The static block below calls registerRoute on this instance, and that reads routeTableLazy.
   * Both fields must stay declared above the block, because static initializers run in textual
   * order and a field declared later would still be null there.
   */
  public static final UriRouteRegistry INSTANCE = new UriRouteRegistry();

  public static final Lazy lazyRegistry = LazyKt.lazy(CfConfig.TABLE_FACTORY);

  public static final Lazy routeTableLazy = LazyKt.lazy(CfConfig.TABLE_FACTORY);

  public static final Lazy routeCacheLazy = LazyKt.lazy(CfConfig.TABLE_FACTORY);

  public static final Lazy routeExtrasLazy = LazyKt.lazy(CfConfig.TABLE_FACTORY);

  static {
    // The prefix is read once from the plugin and prepended to the in-app paths registered below.
    String appRoutePrefix = PluginManager.get(PrirobexMainPlugin.class).getAppRoutePrefix();

    INSTANCE.registerRoute(o_2.concat(appRoutePrefix, "main"),
        PluginManager.get(HomePlugin.class).getHomeActivityClass());

    INSTANCE.registerRoute(appRoutePrefix + "minigame/launch",
        PluginManager.get(MiniGameEntrancePlugin.class).getGameEntranceActivityClass());
    // Each game host is registered twice, with https and with http, and both point at the game
    // entrance Activity. Both forms fall into category 2 in registerRoute.
    for (String host : DynamicTabsConfig.gameHosts) {
      INSTANCE.registerRoute(o_2.concat("https://", host),
          PluginManager.get(MiniGameEntrancePlugin.class).getGameEntranceActivityClass());
      INSTANCE.registerRoute("http://" + host,
          PluginManager.get(MiniGameEntrancePlugin.class).getGameEntranceActivityClass());
    }
  }

  /**
   * Rows are the category chosen by registerRoute, columns are the parsed Uri, and the value is
   * the target Activity. Putting the same category and Uri again replaces the earlier class.
   */
  public final Table<Integer, Uri, Class<? extends Activity>> getRouteTable() {
    return (Table) routeTableLazy.getValue();
  }

  /**
   * Prefixes each letter from 'a' to 'z' to the domain, giving 26 entries. For example, "x.com"
   * yields "a.x.com" through "z.x.com".
   */
  public final List<String> alphabetSubdomains(String domain) {
    ArrayList subdomains = new ArrayList();
    for (char c = 'a'; Intrinsics.compare(c, 'z') <= 0; c = (char) (c + 1)) {
      subdomains.add(c + "." + domain);
    }
    subdomains.toString();
    return subdomains;
  }

  @Override
  public void registerRoute(String route, Class<? extends Activity> activityClass) {
    // A null or empty route, or a null class, is dropped without registering anything.
    if ((route == null || route.length() == 0) || activityClass == null) {
      return;
    }
    List<String> list = UriRouterUtils.routeList;
    // Routes with any of the three custom schemes go to category 1 without alias expansion.
    if (route != null && (KotlinStrings.startsWith(route, "ikwaibulldog://", false, 2) || KotlinStrings
        .startsWith(route, "ikwai://", false, 2) || KotlinStrings.startsWith(route, "kwai://", false, 2))) {
      getRouteTable().put(1, Uri.parse(route), activityClass);
    } else if (route != null && (
        KotlinStrings.startsWith(route, "http://", false, 2) || KotlinStrings.startsWith(route, "https://", false,
            2))) {
      // A web route is always stored as given before any alias forms are added.
      getRouteTable().put(2, Uri.parse(route), activityClass);
      // For the main web prefix, the route is re-registered with that prefix swapped for each
      // alternate host. These are three fixed hosts, one per brand name in DomainAliases, and one
      // more below, all mapping to the same class.
      if (KotlinStrings.startsWith(route, "http://www.kwai.com", false, 2)) {
        getRouteTable().put(2, Uri.parse(KotlinStrings
            .replace(route, "http://www.kwai.com", "http://m.kwai.com", false, 4)), activityClass);
        getRouteTable().put(2, Uri.parse(KotlinStrings
            .replace(route, "http://www.kwai.com", "http://www.kwai-pro.com", false, 4)), activityClass);
        for (String brand : DomainAliases.brandNames) {
          getRouteTable().put(2, Uri.parse(KotlinStrings
              .replace(route, "http://www.kwai.com", ConcatHelper.concat("http://", brand, ".com"), false, 4)), activityClass);
        }
        Table routeTable = getRouteTable();
        Integer type = 2;
        List<String> routeList = UriRouterUtils.routeList;
        routeTable.put(type, Uri.parse(KotlinStrings
            .replace(route, "http://www.kwai.com", "http://m.kwai-pro.com", false, 4)), activityClass);
      } else if (KotlinStrings.startsWith(route, "http://kw.ai", false, 2)) {
        getRouteTable().put(2, Uri.parse(KotlinStrings
            .replace(route, "http://kw.ai", "http://k.kwai.com", false, 4)), activityClass);
        getRouteTable().put(2, Uri.parse(KotlinStrings
            .replace(route, "http://kw.ai", "http://s.kw.ai", false, 4)), activityClass);
        getRouteTable().put(2, Uri.parse(KotlinStrings
            .replace(route, "http://kw.ai", "http://kwai-video.com", false, 4)), activityClass);
        for (String host : alphabetSubdomains("kwai-link.com")) {
          INSTANCE.getRouteTable().put(2, Uri.parse(KotlinStrings
              .replace(route, "http://kw.ai", o_2.concat("http://", host), false, 4)), activityClass);
        }
        for (String host : alphabetSubdomains("kwai-video.top")) {
          INSTANCE.getRouteTable().put(2, Uri.parse(KotlinStrings
              .replace(route, "http://kw.ai", o_2.concat("http://", host), false, 4)), activityClass);
        }

        getRouteTable().put(2, Uri.parse(KotlinStrings
            .replace(route, "http://kw.ai", "http://kwai-link.com", false, 4)), activityClass);
        getRouteTable().put(2, Uri.parse(KotlinStrings
            .replace(route, "http://kw.ai", "http://kwai-video.top", false, 4)), activityClass);

        for (String host : DomainAliases.shortLinkHosts) {
          INSTANCE.getRouteTable().put(2, Uri.parse(KotlinStrings
              .replace(route, "http://kw.ai", o_2.concat("http://", host), false, 4)), activityClass);
        }
        // Profile-style paths starting with "/@" or "/u" also get two extra hosts each, with the
        // path part kept.
        if (!(route.length() == 0)) {
          if (KotlinStrings.startsWith(route, "http://kw.ai/@", false, 2)) {
            getRouteTable().put(2, Uri.parse(KotlinStrings
                .replace(route, "http://kw.ai/@", "http://kwai.com/@", false, 4)), activityClass);
            getRouteTable().put(2, Uri.parse(KotlinStrings
                .replace(route, "http://kw.ai/@", "http://k-dropz.com/@", false, 4)), activityClass);
          }
          if (KotlinStrings.startsWith(route, "http://kw.ai/u", false, 2)) {
            getRouteTable().put(2, Uri.parse(KotlinStrings
                .replace(route, "http://kw.ai/u", "http://kwai.com/u", false, 4)), activityClass);
            getRouteTable().put(2, Uri.parse(KotlinStrings
                .replace(route, "http://kw.ai/u", "http://k-dropz.com/u", false, 4)), activityClass);
          }
        }
      }
    } else {
      // Anything not matching the custom schemes or http/https, such as a relative path or another
      // scheme, lands in category 3.
      getRouteTable().put(3, Uri.parse(route), activityClass);
    }
  }
}
