/*
 * Stateless Function0 singleton used as the lazy initializer of
 * BridgeFunctionRegistry.namespaceBridges; each invoke returns a fresh empty map from namespace to
 * binding list.
 */
package app.bridge.core;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NamespaceMapInit extends Lambda<HashMap<String, List<? extends BridgeBinding<?>>>> implements Function0<HashMap<String, List<? extends BridgeBinding<?>>>> {
  public static final NamespaceMapInit INSTANCE = new NamespaceMapInit();

  @Override // kotlin.jvm.functions.Function0
  public final HashMap<String, List<? extends BridgeBinding<?>>> invoke() {
    return new HashMap<>();
  }

  public NamespaceMapInit() {
    super(0);
  }
}
