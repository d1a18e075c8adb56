/*
 * Builds one renderable component from a parsed layer descriptor, using the registered factory
 * whose view type matches the descriptor's type. buildNode turns the descriptor's style, value,
 * media sources, clip and strokes into component parameters. It then lets the factory create the
 * component, records it in a key-to-component map and has the factory render it. The caller owns
 * that map and shares it across calls; it is also handed to the factory's applyConfig and render.
 * The instance initializer fills the factory list once for each registry.
 */
package com.kwai.network.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NodeFactoryRegistry {
  public final List<NodeFactory<?, ?>> factories = new ArrayList<>();

  /**
   * Returns null for a null descriptor (after logging), for type 0, and when no factory matches
   * the type.
   */
  public ShadowComponent<?> buildNode(Context context, LayerContext adContext, LayerView mainLayer, LayerDescriptor layerNode, Map<Integer, ShadowComponent<?>> nodeMap) {
    if (layerNode == null) {
      ExecutorFactory.logError(((ServiceHolderBase) adContext).getService(NodeLogger.class), "解析的PB数据源异常，为空 null");
      return null;
    }
    if (layerNode.type == 0) {
      return null;
    }
    // The first factory in list order whose type matches wins; the loop body always returns, so
    // later factories are never consulted.
    for (NodeFactory factory : factories) {
      if (layerNode.type != factory.getViewType()) {
        continue;
      }
      StrokeInfo[] pbStrokes;
      int key = layerNode.key;
      RenderContext ctx = new RenderContext(layerNode, context, mainLayer);
      // counter starts as the layer key and is read again after createItem to decide whether the
      // node goes into nodeMap.
      ctx.counter = key;

      NodeStyle style;
      StrokeMessage pbStrokeInfo = layerNode.style;
      if (pbStrokeInfo != null) {
        style = new NodeStyle();
        style.gravity = pbStrokeInfo.gravity;
        style.mode = pbStrokeInfo.mode;
        ExecutorFactory.applySpacing(context, style.margin, pbStrokeInfo.margin);
        ExecutorFactory.applySpacing(context, style.padding, pbStrokeInfo.padding);
        style.width = ExecutorFactory.resolveInt(context, pbStrokeInfo.width);
        style.height = ExecutorFactory.resolveInt(context, pbStrokeInfo.height);
        ColorMessage pbColor = pbStrokeInfo.maxWidth;
        // A missing max width or height becomes Integer.MAX_VALUE, which in effect sets no limit.
        style.maxWidth = pbColor == null ? Integer.MAX_VALUE : ExecutorFactory.resolveInt(context, pbColor.value);
        ColorMessage pbColor2 = pbStrokeInfo.maxHeight;
        style.maxHeight = pbColor2 != null ? ExecutorFactory.resolveInt(context, pbColor2.value) : Integer.MAX_VALUE;
      } else {
        // Without a style message the node gets a default NodeStyle.
        style = new NodeStyle();
      }

      ViewConfig config = factory.newModel();
      // applyConfig fills the fresh model from the descriptor's props and receives nodeMap; its
      // return value, not the original model, is what gets used.
      ViewConfig config2 = factory.applyConfig(ctx, adContext, config, layerNode.props, nodeMap);
      ShadowComponent.ComponentParams componentParams = new ShadowComponent.ComponentParams<>(config2, style, ctx, adContext);

      ValueMessage pbValue = layerNode.value;
      componentParams.value = pbValue != null ? ExecutorFactory.toValue(pbValue) : null;

      LayerStyle layerStyleMessage = layerNode.media;
      NodeMediaInfo mediaInfo = null;
      if (layerStyleMessage != null) {
        mediaInfo = new NodeMediaInfo();
        mediaInfo.sourceType3 = ExecutorFactory.toMediaSource(layerStyleMessage.sourceType3);
        mediaInfo.sourceType4 = ExecutorFactory.toMediaSource(layerStyleMessage.sourceType4);
        mediaInfo.sourceType5 = ExecutorFactory.toMediaSource(layerStyleMessage.sourceType5);
        mediaInfo.sourceType6 = ExecutorFactory.toMediaSource(layerStyleMessage.sourceType6);
        mediaInfo.sourceType7 = ExecutorFactory.toMediaSource(layerStyleMessage.sourceType7);
      }
      componentParams.mediaInfo = mediaInfo;

      ClipMessage clipMessage = layerNode.clip;
      ClipInfo clipInfo = null;
      if (clipMessage != null) {
        clipInfo = new ClipInfo();
        clipInfo.left = ExecutorFactory.toClipValue(clipMessage.left);
        clipInfo.top = ExecutorFactory.toClipValue(clipMessage.top);
        clipInfo.right = ExecutorFactory.toClipValue(clipMessage.right);
        clipInfo.bottom = ExecutorFactory.toClipValue(clipMessage.bottom);
      }
      componentParams.clipInfo = clipInfo;

      if ((pbStrokes = layerNode.strokes) != null) {
        for (StrokeInfo stroke : pbStrokes) {
          StrokeHolder strokeHolder = new StrokeHolder();
          // A holder is added for every entry, including null or data-less ones, so strokes ends
          // up with exactly one holder per array element, in order.
          componentParams.strokes.add(strokeHolder);
          if (stroke == null || stroke.data == null) {
            continue;
          }
          strokeHolder.value = new StrokeValue();
          strokeHolder.value.value = stroke.data.value;
          int[] strokeSrc = stroke.data.ids;
          // A source is attached only when ids are present and non-empty; otherwise value.source
          // stays unset.
          if (strokeSrc != null && strokeSrc.length > 0) {
            MediaSource mediaSource = new MediaSource();
            mediaSource.ids = stroke.data.ids;
            strokeHolder.value.source = mediaSource;
          }
        }
      }

      ShadowComponent node = factory.createItem(componentParams);
      // Key 0 means the node is not registered; a repeated key replaces the earlier component in
      // nodeMap.
      if (ctx.counter != 0) {
        nodeMap.put(ctx.counter, node);
      }
      // Back-link from the layout node to its component; it must be set before render,
      // which may walk the tree.
      componentParams.layoutNode.node = node;
      factory.render(context, adContext, mainLayer, layerNode, node, nodeMap);
      return node;
    }
    return null;
  }

  {
    // Registration order decides which factory wins if two of them report the same view type.
    this.factories.add(new AbsoluteNodeFactory());
    this.factories.add(new HorizontalNodeFactory());
    this.factories.add(new VerticalNodeFactory());
    this.factories.add(new ScrollNodeFactory());
    this.factories.add(new TextNodeFactory());
    this.factories.add(new ImageNodeFactory());
    this.factories.add(new ButtonNodeFactory());
    this.factories.add(new VideoNodeFactory());
    this.factories.add(new LottieNodeFactory());
    this.factories.add(new SquareNodeFactory());
    this.factories.add(new ShapeNodeFactory());
    this.factories.add(new ListNodeFactory());
  }

}
