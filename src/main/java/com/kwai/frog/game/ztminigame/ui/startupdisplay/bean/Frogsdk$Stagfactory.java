/*
 * Gson type adapter factory that hands out the Stag adapter matching each of the five startup
 * display bean classes. Matching is by exact raw class, so subclasses and all other types are not
 * covered.
 */
package com.kwai.frog.game.ztminigame.ui.startupdisplay.bean;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import app.splash.FrogStartupDisplayBean;
import app.splash.FrogStartupDisplayConfig;
import app.splash.FrogStartupDisplayImageDescBean;
import app.splash.FrogStartupDisplayItemBean;
import app.splash.FrogStartupDisplayTextDescBean;

public final class Frogsdk$Stagfactory implements TypeAdapterFactory {
  @Override
  public <T> TypeAdapter<T> create(Gson context, TypeToken<T> typeToken) {
    Class<? super T> type = typeToken.getRawType();

    if (type == FrogStartupDisplayTextDescBean.class) {
      // The unchecked cast matches the type just compared.
      return (TypeAdapter<T>) new FrogStartupDisplayTextDescBean$TypeAdapter(context);
    }

    if (type == FrogStartupDisplayItemBean.class) {
      return (TypeAdapter<T>) new FrogStartupDisplayItemBean$TypeAdapter(context);
    }

    if (type == FrogStartupDisplayImageDescBean.class) {
      return (TypeAdapter<T>) new FrogStartupDisplayImageDescBean$TypeAdapter(context);
    }

    if (type == FrogStartupDisplayConfig.class) {
      return (TypeAdapter<T>) new FrogStartupDisplayConfig$TypeAdapter(context);
    }

    if (type == FrogStartupDisplayBean.class) {
      return (TypeAdapter<T>) new FrogStartupDisplayBean$TypeAdapter(context);
    }

    // Returning null tells Gson this factory does not handle the type, so Gson moves on to its
    // other factories.
    return null;
  }
}
