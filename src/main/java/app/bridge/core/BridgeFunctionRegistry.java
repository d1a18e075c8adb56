/*
 * Holds two registries of bridge bindings, one keyed by namespace string and one by module class,
 * each created empty on first access through a Kotlin lazy initializer.
 */
package app.bridge.core;

import java.util.HashMap;
import java.util.List;

import app.connection.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class BridgeFunctionRegistry {

  public final Lazy namespaceBridges = LazyKt.lazy(NamespaceMapInit.INSTANCE);
  public final Lazy classBridges = LazyKt.lazy(BridgeClassMapInit.INSTANCE);

  public final HashMap<String, List<BridgeBinding<?>>> getBridgesByNamespace() {
    // The live map is returned, so changes made by callers go straight into the registry.
    HashMap<String, List<BridgeBinding<?>>> value = (HashMap<String, List<BridgeBinding<?>>>) this.namespaceBridges.getValue();
    return value;
  }

  public final <T extends BridgeModule> T getBridge(Class<T> clazz) {
    Intrinsics.throwIllegalArgumentIfNull(clazz, "clazz");
    // An unregistered class yields null; otherwise the binding's bridge is returned, cast to T
    // without checking it against clazz.
    Object binding = ((HashMap<Class<? extends BridgeModule>, BridgeBinding<?>>) this.classBridges.getValue()).get(clazz);
    if (binding != null) {
      binding = ((BridgeBinding<?>) binding).bridge;
    } else {
      binding = null;
    }
    return binding instanceof BridgeModule ? (T) binding : null;
  }
}
