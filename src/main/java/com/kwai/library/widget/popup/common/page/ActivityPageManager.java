package com.kwai.library.widget.popup.common.page;

import android.app.Activity;

import bk.RequestHostInfo;

import java.util.List;

import w.a_2;

/**
 * Tracks page records per activity and reports visibility changes through the listener given at
 * construction.
 */
public class ActivityPageManager {

  public interface VisibleChangeListener {
    void onVisible(Activity activity, RequestHostInfo dialogInfo);

    void onInVisible(Activity activity, RequestHostInfo dialogInfo);
  }

  public static class PageRecord {
    public RequestHostInfo page;
    public RequestHostInfo.PageState pageState;
  }

  /**
   * Each activity maps to a list of records, so one activity can host several pages at once.
   */
  public final a_2<Activity, List<PageRecord>> pagesByActivity = new a_2<>();
  public final VisibleChangeListener visibleListener;

  public ActivityPageManager(VisibleChangeListener visibleListener) {
    this.visibleListener = visibleListener;
  }
}
