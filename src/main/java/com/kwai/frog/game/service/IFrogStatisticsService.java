/*
 * Framework event reporting keyed by page and event name; click and element-show events carry
 * extra fields in a Bundle.
 */
package com.kwai.frog.game.service;

import android.os.Bundle;

/**
 * 关于整个游戏框架相关的事件上报统计。
 */
public interface IFrogStatisticsService {

  void customEvent(String page, String event);

  void clickEvent(String page, String event, Bundle bundle);

  void elementShowEvent(String page, String event, Bundle bundle);
}
