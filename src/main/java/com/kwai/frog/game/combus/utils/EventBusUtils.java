package com.kwai.frog.game.combus.utils;

import za0.c_2;

public final class EventBusUtils {
  private EventBusUtils() {
  }

  public static void registerSafely(Object target) {
    // The check before registering avoids a second registration of the same target.
    if (!c_2.b().f(target)) {
      c_2.b().k(target);
    }
  }

  public static void unRegisterSafely(Object target) {
    // Unregistering only a registered target keeps repeat or unmatched calls harmless.
    if (c_2.b().f(target)) {
      c_2.b().m(target);
    }
  }
}
