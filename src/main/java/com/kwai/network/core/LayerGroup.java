/*
 * Turns the layer items of a LayerGroupData into typed child layers and drives them together. The
 * constructor stores the view holder map and then calls buildLayers, which sorts each item into
 * one of eight kinds and adds one layer object per non-empty kind to children. start and stop
 * forward to every child in that list order, so children must be complete before either is called.
 */
package com.kwai.network.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LayerGroup extends TemplateTask<LayerGroupData> {

    /**
     * Filled only by buildLayers, in a fixed kind order: animation, item list, config, shape,
     * text, image, video, keyframe.
     */
    public final List<PlaybackListener> children = new ArrayList();
    /**
     * Same map as the constructor argument; the item list and config layers read it through this
     * field rather than through the parameter.
     */
    public final Map<Integer, ViewHolder> viewHolders;

    // Groups the layer items by kind and creates one layer per non-empty group.
    public final void buildLayers(TemplateContext templateContext, Map<Integer, ViewHolder> map) {
        // A null or empty layers array leaves children empty, so start and stop then do nothing.
        LayerItem[] layerItemArr = ((LayerGroupData) this.data).layers;
        if (layerItemArr == null || layerItemArr.length <= 0) {
            return;
        }
        ArrayList<ProtoAnimationInfo> arrayList = new ArrayList<>();
        ArrayList<ItemsMessage> arrayList2 = new ArrayList<>();
        ArrayList<ConfigMessage2> arrayList3 = new ArrayList<>();
        ArrayList<ShapeDef> arrayList4 = new ArrayList<>();
        ArrayList<TextDef> arrayList5 = new ArrayList<>();
        ArrayList<ImageDef> arrayList6 = new ArrayList<>();
        ArrayList<VideoDef> arrayList7 = new ArrayList<>();
        ArrayList<AnimationProto> arrayList8 = new ArrayList<>();
        for (LayerItem layerItem : ((LayerGroupData) this.data).layers) {
            // Null entries are skipped. Each item lands in at most one list, because the first
            // non-null member wins in the order animationInfo, items, config, shape, text, image,
            // video, keyframe. An item with both shape and text set therefore counts only as a
            // shape, and an item with none of them set is dropped.
            if (layerItem != null) {
                ProtoAnimationInfo protoAnimationInfo = layerItem.animationInfo;
                if (protoAnimationInfo != null) {
                    arrayList.add(protoAnimationInfo);
                } else {
                    ItemsMessage itemsMessage = layerItem.items;
                    if (itemsMessage != null) {
                        arrayList2.add(itemsMessage);
                    } else {
                        ConfigMessage2 configMessage2 = layerItem.config;
                        if (configMessage2 != null) {
                            arrayList3.add(configMessage2);
                        } else {
                            ShapeDef shapeDef = layerItem.shape;
                            if (shapeDef != null) {
                                arrayList4.add(shapeDef);
                            } else {
                                TextDef textDef = layerItem.text;
                                if (textDef != null) {
                                    arrayList5.add(textDef);
                                } else {
                                    ImageDef imageDef = layerItem.image;
                                    if (imageDef != null) {
                                        arrayList6.add(imageDef);
                                    } else {
                                        VideoDef videoDef = layerItem.video;
                                        if (videoDef != null) {
                                            arrayList7.add(videoDef);
                                        } else {
                                            AnimationProto animationProto = layerItem.keyframe;
                                            if (animationProto != null) {
                                                arrayList8.add(animationProto);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A kind with no items gets no layer, e.g. three text items and one image give exactly two
        // children, TextLayer then ImageLayer.
        if (arrayList.size() > 0) {
            // The animation, item list, config and keyframe layers take the inherited context
            // field, while the shape, text, image and video layers take the templateContext
            // argument.
            AnimationLayer animationLayer = new AnimationLayer(this.context, map);
            animationLayer.items = arrayList;
            this.children.add(animationLayer);
        }
        if (arrayList2.size() > 0) {
            ItemListLayer itemListLayer = new ItemListLayer(this.context, this.viewHolders);
            itemListLayer.items = arrayList2;
            this.children.add(itemListLayer);
        }
        if (arrayList3.size() > 0) {
            ConfigLayer configLayer = new ConfigLayer(this.context, this.viewHolders);
            configLayer.items = arrayList3;
            this.children.add(configLayer);
        }
        if (arrayList4.size() > 0) {
            ShapeLayer shapeLayer = new ShapeLayer(templateContext, map);
            shapeLayer.items = arrayList4;
            this.children.add(shapeLayer);
        }
        if (arrayList5.size() > 0) {
            TextLayer textLayer = new TextLayer(templateContext, map);
            textLayer.items = arrayList5;
            this.children.add(textLayer);
        }
        if (arrayList6.size() > 0) {
            ImageLayer imageLayer = new ImageLayer(templateContext, map);
            imageLayer.items = arrayList6;
            this.children.add(imageLayer);
        }
        if (arrayList7.size() > 0) {
            VideoLayer videoLayer = new VideoLayer(templateContext, map);
            videoLayer.items = arrayList7;
            this.children.add(videoLayer);
        }
        if (arrayList8.size() > 0) {
            KeyframeLayer keyframeLayer = new KeyframeLayer(this.context, map);
            keyframeLayer.items = arrayList8;
            this.children.add(keyframeLayer);
        }
    }

    public LayerGroup(TemplateContext templateContext, Map<Integer, ViewHolder> map, LayerGroupData layerGroupData) {
        super(templateContext, layerGroupData);
        // Must be assigned before buildLayers, since the item list and config layers are built
        // from this.viewHolders and would otherwise receive null.
        this.viewHolders = map;
        buildLayers(templateContext, map);
    }

    @Override
    public boolean start() {
        // Index loop over children; always reports true, whatever the children do.
        for (int i = 0; i < this.children.size(); i++) {
            this.children.get(i).onStart();
        }
        return true;
    }

    @Override
    public void stop() {
        // Stops children in the same order they were started, not in reverse.
        for (int i = 0; i < this.children.size(); i++) {
            this.children.get(i).onStop();
        }
    }
}
