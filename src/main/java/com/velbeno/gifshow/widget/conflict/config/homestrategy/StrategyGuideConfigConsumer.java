/*
 * Registers the "hot_guide_config" binding, which decodes its value as a list of
 * StrategyGuideConfig using the shared default Gson from GsonSupplier.
 */
package com.velbeno.gifshow.widget.conflict.config.homestrategy;

import com.google.gson.reflect.TypeToken;

import config.ConfigBinding;

import java.util.List;

import strategyguide.StrategyGuideConfig;

public final class StrategyGuideConfigConsumer extends ConfigBinding {
  public static final StrategyGuideConfigConsumer instance = new StrategyGuideConfigConsumer();

  public StrategyGuideConfigConsumer() {
    // An anonymous TypeToken subclass preserves the generic List element type that erasure would
    // otherwise drop.
    super("hot_guide_config", GsonSupplier.instance, new TypeToken<List<? extends StrategyGuideConfig>>(){}.getType());
  }

  @Override
  public void consume(Object value) {
    List<?> guideConfigs = (List<?>) value;
  }
}
