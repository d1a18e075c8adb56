/*
 * Registers or unregisters an object with the default EventBus, checking its state first so that
 * repeated calls do nothing.
 */
package com.kwai.frog.game.combus.utils;

import org.greenrobot.eventbus.EventBus;

public final class EventBusUtils {
  private EventBusUtils() {
  }

  public static void registerSafely(Object target) {
    if (!EventBus.getDefault().isRegistered(target)) {
      EventBus.getDefault().register(target);
    }
  }

  public static void unRegisterSafely(Object target) {
    if (EventBus.getDefault().isRegistered(target)) {
      EventBus.getDefault().unregister(target);
    }
  }
}
