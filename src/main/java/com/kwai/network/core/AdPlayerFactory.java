/*
 * Factory whose newInstance builds a new RenderState on every call.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.core.Factory;

public class AdPlayerFactory extends Factory {
  @Override
  public Object newInstance() {
    return new RenderState();
  }
}
