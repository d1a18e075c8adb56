package com.kwai.frog.game.service;

import android.util.Pair;

import com.kwai.frog.game.ztminigame.download.FrogDownloadListener;

/**
 * @brief 小游戏下载功能
 */
public interface IFrogDownloadService {

  /**
   * 发起下载请求
   *
   * @param downloadScene 下载使用场景。
   * @param priority 下载优先级。
   * @param listener 下载监听器。
   * @param engineOrGamePkgUrl 游戏资源离线包地址
   * @param engineOrGamePkgMd5  游戏资源离线包md5值
   * @param engineOrGamePkgSize 游戏资源离线包大小
   */
  int download(int downloadScene, int priority, FrogDownloadListener listener, String engineOrGamePkgUrl, String engineOrGamePkgMd5, String engineOrGamePkgSize);

  /**
   * 取消下载任务。
   *
   * @param taskIds 下载任务 id。
   */
  void cancelDownloadTask(int[] taskIds);

  /**
   * 暂停下载任务。
   *
   * @param taskIds 下载任务 id。
   */
  void pauseDownloadTask(int[] taskIds);

  /**
   * 获取指定下载任务的状态。
   *
   * @param taskId 下载任务 id。
   * @return 下载任务状态。
   */
  int getDownloadStatus(int taskId);

  /**
   * 获取指定下载任务的已下载和总大小。
   *
   * @param taskId 下载任务 id。
   * @return 使用 android.util.Pair 封装的已下载和总大小。
   */
  Pair<Long, Long> getDownloadedAndTotalSize(int taskId);
}
