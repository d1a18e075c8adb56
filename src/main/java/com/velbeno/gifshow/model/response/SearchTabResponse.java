/*
 * Base type for search-tab results that can be both parcelled and serialised. Each subclass
 * reports its tab type and whether the tab is valid.
 */
package com.velbeno.gifshow.model.response;

import android.os.Parcelable;

import java.io.Serializable;

import app.response.TabType;

public abstract class SearchTabResponse implements Parcelable, Serializable {

  public abstract TabType getTabType();

  public abstract boolean isTabValid();

}
