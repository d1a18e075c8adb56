package app.bridge.core;

import java.util.HashMap;

import function.LazySupplier;
import lambda.ProfileViewModel;

/**
 * Supplies the empty class-to-binding map behind BridgeFunctionRegistry.classBridges. Every invoke
 * returns a fresh map.
 */
public final class BridgeClassMapInit extends ProfileViewModel<HashMap<Class<? extends BridgeModule>, BridgeBinding<?>>> implements LazySupplier<HashMap<Class<? extends BridgeModule>, BridgeBinding<?>>> {
  public static final BridgeClassMapInit INSTANCE = new BridgeClassMapInit();

  @Override // function.LazySupplier
  public final HashMap<Class<? extends BridgeModule>, BridgeBinding<?>> invoke() {
    return new HashMap<>();
  }

  public BridgeClassMapInit() {
    super(0);
  }
}
