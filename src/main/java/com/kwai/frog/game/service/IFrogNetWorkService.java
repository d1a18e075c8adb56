package com.kwai.frog.game.service;

import com.kwai.frog.game.combus.data.PacketData;

/**
 * 部分网络相关的配置信息获取
 */
public interface IFrogNetWorkService {
  /**
   * 获取app对应小游戏域名
   */
  String getTelleFenHost();

  /**
   * SDK app对应小游戏域名
   */
  String getChannelHost();

  /**
   * 小游戏开放平台，对应环境配置。
   *
   * @return 返回当前环境地址。
   */
  String getTelleFenOpenHost();

  /**
   * 支付相关域名。
   */
  String getTelleFenPayHost();

  /**
   * 上报js错误堆栈
   */
  void reportJsErrorStack(String url, String message, String stack);

  /**
   * 用于同步http请求。
   */
  PacketData sendHttpCmdSync(String cmd, byte[] body, String path, String hosts);

  /**
   * 是否使用老的接口
   */
  boolean useOldServices();
}
