/*
 * Exposes the shared default Gson through Guava's Supplier; config bindings take the single
 * instance to obtain it.
 */
package com.velbeno.gifshow.widget.conflict.config.homestrategy;

import com.google.common.base.Supplier;
import com.velbeno.gifshow.Gsons;

public final class GsonSupplier<T> implements Supplier {
  public static final GsonSupplier instance = new GsonSupplier<>();

  @Override
  public Object get() {
    return Gsons.defaultGson;
  }
}
