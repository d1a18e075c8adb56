/*
 * Adapts a Kotlin one-argument function into the first-frame listener interface by forwarding the
 * view to it.
 */
package com.kwai.performance.fluency.startup.monitor.utils;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

public final class FirstFrameBlockListener implements FirstFrameView.OnFirstFrameListener {

  public final Function1 block;

  public FirstFrameBlockListener(Function1 block) {
    this.block = block;
  }

  @Override public void onFirstFrame(@NonNull View view) {
    // The function's return value is discarded.
    block.invoke(view);
  }
}
