/*
 * Serves Gson adapter requests for types in three packages, each handled by its own delegate
 * factory. A lookup in create either finds the package's index at once or registers the remaining
 * packages in order until one matches. The delegate for an index is created on first use and
 * cached in factoryCache.
 */
package com.kwai.stag.bean.frogsdk;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class FrogsdkStag$Factory implements TypeAdapterFactory {

  public final HashMap<String, Integer> indexByPackage = new HashMap<String, Integer>(3);

  public final TypeAdapterFactory[] factoryCache = new TypeAdapterFactory[3];

  public static <T> String packageOf(Class<T> cls) {
    String clsName = cls.getName();
    int lastDotPos = clsName.lastIndexOf('.');
    return (lastDotPos == -1) ? null : clsName.substring(0, lastDotPos);
  }

  public final TypeAdapterFactory factoryAt(int index) {
    TypeAdapterFactory factory = factoryCache[index];
    // An empty slot means the delegate was never built; it is created once and stored, so each of
    // indexes 0 to 2 maps to a single shared instance.
    if (factory == null) {
      switch(index) {
        case 0:
          factory = new com.kwai.frog.game.ztminigame.perf.Frogsdk$Stagfactory();
          break;
        case 1:
          factory = new com.kwai.frog.game.ztminigame.ui.startupdisplay.bean.Frogsdk$Stagfactory();
          break;
        case 2:
          factory = new com.kwai.frog.game.ztminigame.ui.commondialog.bean.Frogsdk$Stagfactory();
          break;
        default:
          factory = null;
          break;
      }
      factoryCache[index] = factory;
    }
    return factory;
  }

  public final TypeAdapterFactory registerIfMatches(Class<?> cls, String pkg, int index) {
    String factoryPkg = packageOf(cls);
    indexByPackage.put(factoryPkg, index);
    // Returning null on a miss lets the switch in create fall through and try the next package.
    return pkg.equals(factoryPkg) ? factoryAt(index) : null;
  }

  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> clazz = type.getRawType();
    String targetPkg = packageOf(clazz);
    if (targetPkg == null) return null;
    TypeAdapterFactory factory = null;
    synchronized (this) {
      Integer index = indexByPackage.get(targetPkg);
      if (index != null) {
        factory = factoryAt(index);
      } else {
        // register the packages not yet known, in order, stopping at the first match
        switch(indexByPackage.size()) {
          case 0:
            factory = registerIfMatches(apm.ApmMetric.class, targetPkg, 0);
            if (factory != null) break;
          case 1:
            factory = registerIfMatches(app.splash.FrogStartupDisplayTextDescBean.class, targetPkg, 1);
            if (factory != null) break;
          case 2:
            factory = registerIfMatches(app.popup.DialogUiBean.class, targetPkg, 2);
            break;
        }
      }
    }
    return factory != null ? factory.create(gson, type) : null;
  }
}
