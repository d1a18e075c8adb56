/*
 * Routes Gson adapter requests to one of two delegate factories according to the package of the
 * requested type. indexByPackage remembers which packages are registered and at what index, and
 * factoryCache holds each delegate once factoryAt has built it. create fills both lazily while
 * holding this instance's lock, so concurrent first lookups do not register a package twice.
 */
package com.kwai.stag.bean.kwaiapm;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class KwaiapmStag$Factory implements TypeAdapterFactory {

  public final HashMap<String, Integer> indexByPackage = new HashMap<String, Integer>(2);

  public final TypeAdapterFactory[] factoryCache = new TypeAdapterFactory[2];

  public static <T> String packageOf(Class<T> cls) {
    String clsName = cls.getName();
    int lastDotPos = clsName.lastIndexOf('.');
    return (lastDotPos == -1) ? null : clsName.substring(0, lastDotPos);
  }

  public final TypeAdapterFactory factoryAt(int index) {
    TypeAdapterFactory factory = factoryCache[index];
    if (factory == null) {
      switch(index) {
        case 0:
          factory = new com.velbeno.gifshow.apm.anr.Kwaiapm$Stagfactory();
          break;
        case 1:
          factory = new com.velbeno.gifshow.apm.frame.Kwaiapm$Stagfactory();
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
    // On a match the delegate is built or fetched immediately; on a miss the caller gets null and
    // moves on to the next package.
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
            factory = registerIfMatches(ipc.monitor.MonitorConfig.class, targetPkg, 0);
            if (factory != null) break;
          case 1:
            factory = registerIfMatches(tx.WindowFrameReport.class, targetPkg, 1);
            break;
        }
      }
    }
    // Null here means neither registered package matched, or the delegate declined the type.
    return factory != null ? factory.create(gson, type) : null;
  }
}
