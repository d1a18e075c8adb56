/*
 * Gson TypeAdapterFactory that maps each of eleven dialog bean classes to its Stag adapter. create
 * compares the requested raw type with each class in turn and builds a new adapter for the first
 * match. It passes the Gson instance along so the new adapter can look up its nested adapters.
 */
package com.kwai.frog.game.ztminigame.ui.commondialog.bean;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import app.popup.DialogActionBean;
import app.popup.DialogBean;
import app.popup.DialogButtonBean;
import app.popup.DialogIconBean;
import app.popup.DialogIconPackBean;
import app.popup.DialogImageAreaBean;
import app.popup.DialogRecommendIconBean;
import app.popup.DialogTextBean;
import app.popup.DialogTextFieldBean;
import app.popup.DialogUiBean;
import app.popup.FrogGameDialogResponseBean;

public final class Frogsdk$Stagfactory implements TypeAdapterFactory {
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    // Only the raw class counts, so any generic parameters on the token are ignored.
    Class<? super T> rawType = typeToken.getRawType();
    // Matching uses ==, so a subclass of a listed bean is not matched and falls through.
    if (rawType == DialogUiBean.class) {
      return (TypeAdapter<T>) new FrogGameDialogUiBean$TypeAdapter(gson);
    }
    if (rawType == DialogTextFieldBean.class) {
      return (TypeAdapter<T>) new FrogGameDialogTextPackBean$TypeAdapter(gson);
    }
    if (rawType == DialogTextBean.class) {
      return (TypeAdapter<T>) new FrogGameDialogTextBean$TypeAdapter(gson);
    }
    if (rawType == FrogGameDialogResponseBean.class) {
      return (TypeAdapter<T>) new FrogGameDialogResponseBean$TypeAdapter(gson);
    }
    if (rawType == DialogRecommendIconBean.class) {
      return (TypeAdapter<T>) new FrogGameDialogRecommendIconBean$TypeAdapter(gson);
    }
    if (rawType == DialogImageAreaBean.class) {
      return (TypeAdapter<T>) new FrogGameDialogImageAreaBean$TypeAdapter(gson);
    }
    if (rawType == DialogIconPackBean.class) {
      return (TypeAdapter<T>) new FrogGameDialogIconPackBean$TypeAdapter(gson);
    }
    if (rawType == DialogIconBean.class) {
      return (TypeAdapter<T>) new FrogGameDialogIconBean$TypeAdapter(gson);
    }
    if (rawType == DialogButtonBean.class) {
      return (TypeAdapter<T>) new FrogGameDialogButtonBean$TypeAdapter(gson);
    }
    if (rawType == DialogBean.class) {
      return (TypeAdapter<T>) new FrogGameDialogBean$TypeAdapter(gson);
    }
    if (rawType == DialogActionBean.class) {
      return (TypeAdapter<T>) new FrogGameDialogAction$TypeAdapter(gson);
    }
    // Returning null tells Gson this factory does not handle the type, so Gson goes on to its
    // other factories.
    return null;
  }
}
