/*
 * Routes a media type change to the listener, along with the matching source from the root node's
 * NodeMediaInfo. Types 3 to 7 each pick their own sourceTypeN field. dispatchMediaType then passes
 * the type, the node's layoutNode and the source on. A null listener, missing media info or
 * missing source drops the event silently.
 */
package com.kwai.network.core;

public class MediaTypeHandler implements MediaTypeListener {
  public final MediaNode rootNode;
  public final MediaListener listener;

  public MediaTypeHandler(MediaNode rootNode, MediaListener listener) {
    this.rootNode = rootNode;
    this.listener = listener;
  }

  @Override
  public void onMediaTypeChanged(int type) {
    ShadowComponent rootNode = this.rootNode;
    NodeMediaInfo mediaInfo = rootNode.params.mediaInfo;
    if (listener == null || mediaInfo == null) {
      return;
    }

    MediaSource mediaSource;
    switch (type) {
      case 3:
        mediaSource = mediaInfo.sourceType3;
        break;
      case 4:
        mediaSource = mediaInfo.sourceType4;
        break;
      case 5:
        mediaSource = mediaInfo.sourceType5;
        break;
      case 6:
        mediaSource = mediaInfo.sourceType6;
        break;
      case 7:
        mediaSource = mediaInfo.sourceType7;
        break;
      // Unknown types only log a warning and never reach the listener.
      default:
        ExecutorFactory.logWarn(ExecutorFactory.getLogger(rootNode), "MediaHandlerImpl 无法识别的type类型 " + type);
        return;
    }
    dispatchMediaType(type, mediaSource);
  }

  public final void dispatchMediaType(int type, MediaSource mediaSource) {
    if (listener == null || mediaSource == null) {
      return;
    }
    listener.onMediaSource(type, this.rootNode.params.layoutNode, mediaSource);
  }
}
