/*
 * Picks a Gson adapter factory by the package of the requested type, delegating to one of two
 * lazily built factories. create maps the type's package to an index through indexByPackage,
 * registering unknown packages in a fixed order via registerIfMatches. factoryAt turns that index
 * into a delegate kept in factoryCache, and create holds this instance's lock while it reads and
 * fills both.
 */
package com.kwai.stag.bean.frameworkobiwanlog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class FrameworkobiwanlogStag$Factory implements TypeAdapterFactory {

  public final HashMap<String, Integer> indexByPackage = new HashMap<String, Integer>(2);

  public final TypeAdapterFactory[] factoryCache = new TypeAdapterFactory[2];

  public static <T> String packageOf(Class<T> cls) {
    String clsName = cls.getName();
    int lastDotPos = clsName.lastIndexOf('.');
    // "a.b.C" and a nested "a.b.C$D" both give "a.b"; a class in the default package has no dot
    // and yields null.
    return (lastDotPos == -1) ? null : clsName.substring(0, lastDotPos);
  }

  public final TypeAdapterFactory factoryAt(int index) {
    TypeAdapterFactory factory = factoryCache[index];
    if (factory == null) {
      switch(index) {
        case 0:
          factory = new com.velbeno.gifshow.obiwan.model.Frameworkobiwanlog$Stagfactory();
          break;
        case 1:
          factory = new com.velbeno.gifshow.obiwan.realtime.Frameworkobiwanlog$Stagfactory();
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
    // The entry is recorded even on a miss, so a later request for this package skips registration
    // and goes straight to factoryAt.
    indexByPackage.put(factoryPkg, index);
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
            factory = registerIfMatches(obiwanmodel.ObiwanLogConfig.class, targetPkg, 0);
            if (factory != null) break;
          case 1:
            factory = registerIfMatches(obiwanrealtime.ObiwanRealTimeConfig.class, targetPkg, 1);
            break;
        }
      }
    }
    return factory != null ? factory.create(gson, type) : null;
  }
}
