/*
 * Provides Gson adapters for types in a single package by delegating to one lazily built factory.
 * On the first lookup of any package, create records that one package at index 0. After that the
 * map holds one entry, so a type from another package finds neither a mapping nor a case and gets
 * null.
 */
package com.kwai.stag.bean.ftsnaplaycommon;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class FtsnaplaycommonStag$Factory implements TypeAdapterFactory {

  public final HashMap<String, Integer> indexByPackage = new HashMap<String, Integer>(1);

  public final TypeAdapterFactory[] factoryCache = new TypeAdapterFactory[1];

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
          factory = new com.prirobex.base.main.bean.Ftsnaplaycommon$Stagfactory();
          break;
        default:
          factory = null;
          break;
      }
      // There is only one valid index, so the default branch only matters for an out-of-range
      // argument, which the array access before it would already reject.
      factoryCache[index] = factory;
    }
    return factory;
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
        // register the only known package on first lookup
        switch(indexByPackage.size()) {
          case 0:
            String factoryPkg = packageOf(app.links.CoinGameUrls.class);
            // The entry is stored before the comparison, so a first request from an unrelated
            // package still completes registration. Later requests from the matching package then
            // reuse index 0 directly.
            indexByPackage.put(factoryPkg, 0);
            factory = targetPkg.equals(factoryPkg) ? factoryAt(0) : null;
            break;
        }
      }
    }
    return factory != null ? factory.create(gson, type) : null;
  }
}
