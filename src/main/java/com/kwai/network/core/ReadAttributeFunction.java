/*
 * Reads one attribute of a rendered view, identified by a view key, and returns it as a string.
 * The view is looked up in the shared view map, and its root component is the starting point for
 * both supported attribute types. Type 1 is passed to a generic node attribute reader; type 2
 * computes playback progress of a media node.
 */
package com.kwai.network.core;

import android.util.Pair;

import java.util.Map;

public class ReadAttributeFunction extends AttributeFunction {
  public final Map<Integer, ViewHolder> viewMap;

  @Override
  public Object readAttribute() {
    String strValue = null;
    Pair viewHolder = ViewUtils.findView(this.viewMap, ((AttributeParams) this.params).viewKey);
    if (viewHolder == null || ((ViewHolder) viewHolder.first).getRenderInfo() == null || ((ViewHolder) viewHolder.first).getRenderInfo().rootNode == null) {
      AdLogger.warn("ADBrowserLogger", new StringBuilder("ADReadAttributeFunction 查找view失败，viewKey: ").append(((AttributeParams) this.params).viewKey).toString());
      return strValue;
    }
    ShadowComponent node = ((ViewHolder) viewHolder.first).getRenderInfo().rootNode;
    AttributeParams params = (AttributeParams) this.params;
    switch (params.type) {
      case 1: {
        strValue = String.valueOf(ExecutorFactory.readNodeAttribute(params.viewKey, params.type, node));
        break;
      }
      case 2: {
        int viewKey = params.viewKey;
        NodeLogger logger = ExecutorFactory.getLogger(node);
        NodeMediaInfoService nodeMediaInfoService = ((ServiceHolderBase) node.params.layerContext).getService(NodeMediaInfoService.class);
        long playedMs;
        if (params.type == 2 && nodeMediaInfoService != null) {
          ShadowComponent target = nodeMediaInfoService.findNode(viewKey);
          if (target instanceof MediaNode) {
            MediaNode mediaNode = (MediaNode) target;
            // Example: duration 15000, looping count 2 and position 3000 give 33000.
            long position = mediaNode.player.getCurrentPosition();
            long loopingCount = mediaNode.playerView.getLoopingCount();
            // full loops played so far plus the position in the current loop
            playedMs = mediaNode.player.getDuration() * loopingCount + position;
          } else {
            // A key that resolves to something other than a media node, or no media service at
            // all, yields "0" rather than null.
            ExecutorFactory.logWarn(logger, "key doesn't match the node type");
            playedMs = 0L;
          }
        } else {
          playedMs = 0L;
        }
        strValue = String.valueOf(playedMs);
        break;
      }
    }
    return strValue;
  }

  public ReadAttributeFunction(TaskContext context, AttributeParams params, Map<Integer, ViewHolder> viewMap) {
    super(context, params);
    this.viewMap = viewMap;
  }
}
