/*
 * Resolves Gson type adapters for four packages by routing each request to that package's delegate
 * factory. create reads the type's package, uses the index saved in indexByPackage if there is
 * one, and otherwise registers the packages not yet seen in fixed order. factoryAt builds each
 * delegate lazily and keeps it in factoryCache, and all of this runs under the instance lock in
 * create.
 */
package com.kwai.stag.bean.ftsnaplay;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class FtsnaplayStag$Factory implements TypeAdapterFactory {

  public final HashMap<String, Integer> indexByPackage = new HashMap<String, Integer>(4);

  public final TypeAdapterFactory[] factoryCache = new TypeAdapterFactory[4];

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
          factory = new com.torrotra.prirobex.pages.profile.mygames.bean.Ftsnaplay$Stagfactory();
          break;
        case 1:
          factory = new com.torrotra.prirobex.pages.profile.wallet.Ftsnaplay$Stagfactory();
          break;
        case 2:
          factory = new com.torrotra.prirobex.pages.classify.result.bean.Ftsnaplay$Stagfactory();
          break;
        case 3:
          factory = new com.torrotra.prirobex.bean.Ftsnaplay$Stagfactory();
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
    // The comparison is an exact string match, so a type in a subpackage of a registered package
    // does not match it.
    return pkg.equals(factoryPkg) ? factoryAt(index) : null;
  }

  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> clazz = type.getRawType();
    String targetPkg = packageOf(clazz);
    // A default-package type has no package name, so it gets no adapter from this factory.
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
            factory = registerIfMatches(com.torrotra.prirobex.pages.profile.mygames.bean.MyGamesResponse.class, targetPkg, 0);
            if (factory != null) break;
          case 1:
            factory = registerIfMatches(com.torrotra.prirobex.pages.profile.wallet.Ftsnaplay$Stagfactory.class, targetPkg, 1);
            if (factory != null) break;
          case 2:
            factory = registerIfMatches(com.torrotra.prirobex.pages.classify.result.bean.ClassifyQueryResultResponse.class, targetPkg, 2);
            if (factory != null) break;
          case 3:
            factory = registerIfMatches(com.torrotra.prirobex.bean.Ftsnaplay$Stagfactory.class, targetPkg, 3);
            break;
        }
      }
    }
    // The delegate may itself return null for a type it does not handle.
    return factory != null ? factory.create(gson, type) : null;
  }
}
