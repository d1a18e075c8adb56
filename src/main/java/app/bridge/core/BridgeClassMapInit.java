/*
 * Stateless Function0 singleton used as the lazy initializer of
 * BridgeFunctionRegistry.classBridges; each invoke returns a fresh empty map from module class to
 * binding.
 */
package app.bridge.core;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BridgeClassMapInit extends Lambda<HashMap<Class<? extends BridgeModule>, BridgeBinding<?>>> implements Function0<HashMap<Class<? extends BridgeModule>, BridgeBinding<?>>> {
  public static final BridgeClassMapInit INSTANCE = new BridgeClassMapInit();

  @Override // kotlin.jvm.functions.Function0
  public final HashMap<Class<? extends BridgeModule>, BridgeBinding<?>> invoke() {
    return new HashMap<>();
  }

  public BridgeClassMapInit() {
    // Declares arity zero to the Kotlin Lambda base.
    super(0);
  }
}
