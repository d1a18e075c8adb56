package app.bridge.core;

import java.util.HashMap;
import java.util.List;

import function.LazySupplier;
import lambda.ProfileViewModel;

/**
 * Supplies the empty namespace-to-bindings map behind BridgeFunctionRegistry.namespaceBridges.
 * Every invoke returns a fresh map.
 */
public final class NamespaceMapInit extends ProfileViewModel<HashMap<String, List<? extends BridgeBinding<?>>>> implements LazySupplier<HashMap<String, List<? extends BridgeBinding<?>>>> {
  public static final NamespaceMapInit INSTANCE = new NamespaceMapInit();

  @Override // function.LazySupplier
  public final HashMap<String, List<? extends BridgeBinding<?>>> invoke() {
    return new HashMap<>();
  }

  public NamespaceMapInit() {
    super(0);
  }
}
