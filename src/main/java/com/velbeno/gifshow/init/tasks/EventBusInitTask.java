/*
 * Builds the process-wide default EventBus, adding each subscriber index from a set to the builder
 * before installing it. It runs with priority 100.
 */
package com.velbeno.gifshow.init.tasks;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

public final class EventBusInitTask extends BaseInitTask {

  public static final EventBusInitTask INSTANCE = new EventBusInitTask();

  @Override
  public String getName() {
    return "EventBusInitTask";
  }

  @Override
  public int getPriority() {
    return 100;
  }

  @Override
  public void execute() {
    try {
      // EventBus finds subscriber methods that are not covered by an index through reflection.
      Set<SubscriberInfoIndex> indexes = new HashSet<>();

      EventBusBuilder builder = EventBus.builder();
      for(SubscriberInfoIndex index: indexes) {
        builder.addIndex(index);
      }

      // installDefaultEventBus throws EventBusException if the default bus already exists; the
      // catch then leaves that existing default in place.
      builder.installDefaultEventBus();
    } catch (EventBusException ex) {
      ;
    }
  }
}
