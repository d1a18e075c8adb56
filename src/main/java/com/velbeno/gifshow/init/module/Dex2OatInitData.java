/*
 * Holds the static state shared with Dex2OatInitModule: the config, preferences, a lazily created
 * Handler and a HandlerThread with its running flag. Every field is volatile so that a write on
 * one thread is visible to readers on another.
 */
package com.velbeno.gifshow.init.module;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

import dex2oat.Dex2OatConfig;

import kotlin.Lazy;

public final class Dex2OatInitData {

  public static final Dex2OatInitData INSTANCE = new Dex2OatInitData();
  public static volatile Dex2OatConfig config;
  public static volatile SharedPreferences prefs;
  public static volatile Lazy<? extends Handler> handlerLazy;
  public static volatile boolean threadRunning;
  public static volatile HandlerThread handlerThread;

  private Dex2OatInitData() {

  }
}
