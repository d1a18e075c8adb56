/*
 * Callbacks reporting a native library download's start, progress, success and failure.
 */
package com.kwai.frog.game.service;

/**
 * so 库下载回调
 */
public interface IFrogSoDownloadListener {
  void onStart();

  void onProgress(int progress);

  void onSuccess();

  void onFailed();
}
