/*
 * Groups popup pages per activity, each paired with a recorded page state, and keeps the listener
 * meant for visibility changes. The listener is fixed at construction, while the public map starts
 * empty for callers to fill.
 */
package com.kwai.library.widget.popup.common.page;

import android.app.Activity;

import bk.PopupPage;

import java.util.List;

import androidx.collection.ArrayMap;

public class ActivityPageManager {

  public interface VisibleChangeListener {
    void onVisible(Activity activity, PopupPage dialogInfo);

    void onInVisible(Activity activity, PopupPage dialogInfo);
  }

  public static class PageRecord {
    public PopupPage page;
    public PopupPage.PageState pageState;
  }

  /**
   * Keys are Activity instances held strongly, so an activity stays referenced until its entry is
   * removed.
   */
  public final ArrayMap<Activity, List<PageRecord>> pagesByActivity = new ArrayMap<>();
  public final VisibleChangeListener visibleListener;

  public ActivityPageManager(VisibleChangeListener visibleListener) {
    this.visibleListener = visibleListener;
  }
}
