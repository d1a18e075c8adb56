package com.velbeno.gifshow.init.tasks;

import eventbus.EventBus;
import eventbus.EventBusBuilder;
import eventmeta.SubscriberInfoIndex;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBusException;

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

  /**
   * Builds the default EventBus from an index set. The set is empty here, so the builder keeps a
   * null index list.
   */
  @Override
  public void execute() {
    try {
      Set<SubscriberInfoIndex> indexes = new HashSet<>();

      EventBus instance = EventBus.defaultInstance;
      EventBusBuilder builder = new EventBusBuilder();
      for(SubscriberInfoIndex index: indexes) {
        if (builder.subscriberInfoIndexes == null) {
          builder.subscriberInfoIndexes = new ArrayList<>();
        }
        builder.subscriberInfoIndexes.add(index);
      }

      // The default instance may be set only once. If one already exists, the exception is caught
      // below, and the existing bus stays in use.
      synchronized (EventBus.class) {
        if (EventBus.defaultInstance != null) {
          throw new EventBusException("Default instance already exists. It may be only set once before it's used the first time to ensure consistent behavior.");
        }
        EventBus.defaultInstance = new EventBus(builder);
      }
    } catch (EventBusException ex) {
      ;
    }
  }
}
