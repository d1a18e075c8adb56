/*
 * Creates a component by type code: 0 gives HomeNavigatorImpl, and any other value gives
 * LogManager.
 */
package com.velbeno.gifshow;

import com.velbeno.gifshow.log.LogManager;

import provider.LazyProvider;

public final class ComponentFactory extends LazyProvider {

  public final int type;

  public ComponentFactory(int i) {
    this.type = i;
  }

  @Override
  public Object create() {
    switch (this.type) {
      case 0:
        return new HomeNavigatorImpl();
      default:
        return new LogManager();
    }
  }
}
