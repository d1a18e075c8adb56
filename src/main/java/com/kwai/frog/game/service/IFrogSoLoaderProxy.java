package com.kwai.frog.game.service;

/**
 * so 加载代理
 */
public interface IFrogSoLoaderProxy {

  /**
   * 是否支持使用ffmpeg播放库
   */
  boolean supportUseFFmpeg();

  /**
   * so库加载
   */
  boolean loadSO(int softWare, String[] player);
}
