/*
 * Groups child layers into one composite layer and passes progress, bounds queries, drawing and
 * key-path lookups down to them. The constructor builds the children from the layer models, takes
 * matte layers out of the child list and attaches them to the layer they mask, then links each
 * layer to its parent by id. setProgress works out a local progress from the optional time
 * remapping, time stretch and start frame, and hands the same value to every child. drawLayer
 * clips each child to the precomposition size mapped through the parent matrix.
 */
package com.kwai.network.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import collection.LongKeyMap;

import java.util.ArrayList;
import java.util.List;

public class CompositionLayer2 extends AdRenderParams {
    /**
     * Kept in the same order as the layer models, minus layers used as mattes, so the last entry
     * is the bottom layer and the reverse loops below handle bottom layers first.
     */
    public final List<AdRenderParams> children = new ArrayList<>();
    public final RectF contentBounds = new RectF();
    public final RectF clipBounds = new RectF();
    /**
     * Null when the model has no time remapping or after a null TIME_REMAP callback; setProgress
     * then uses the incoming progress as is.
     */
    public BaseKeyframeAnimation2<Float, Float> timeRemapping;

    public CompositionLayer2(AdContext adContext, LayerModel layerModel, List<LayerModel> layerModels, Composition composition) {
        super(adContext, layerModel);

        AdElement timeRemapping = layerModel.getTimeRemapping();
        if (timeRemapping != null) {
            this.timeRemapping = timeRemapping.createAnimation();
            // Registered with this layer and observed, so a change in the remapped value reaches
            // this layer as an update.
            addAnimation(this.timeRemapping);
            this.timeRemapping.addUpdateListener(this);
        } else {
            this.timeRemapping = null;
        }

        // Holds every created layer, mattes included, keyed by layer id, so parents can be
        // resolved once every layer exists.
        LongKeyMap<AdRenderParams> layerMap = new LongKeyMap<>(composition.getLayers().size());
        // Bottom layers are at the end so we need to build the list from the bottom up.

        AdRenderParams mattedLayer = null;
        for (int i = layerModels.size() - 1; i >= 0; i--) {
            LayerModel lm = layerModels.get(i);
            AdRenderParams layer = AdRenderParams.forModel(lm, adContext, composition);
            // A model with no renderer is skipped entirely: it joins neither the map nor the
            // children, and a pending matte request carries over to the next created layer.
            if (layer == null) {
                continue;
            }
            layerMap.put(layer.getLayerModel().getId(), layer);

            // The layer processed just after a matted layer is the one above it in the model list.
            // For models [M, A] where A has matte type ordinal 1, A is added to the children
            // first, and M then becomes A's matte and is never added as a child.
            if (mattedLayer != null) {
                mattedLayer.setMatteLayer(layer);
                // Cleared so that only one layer is used as the matte.
                mattedLayer = null;
            } else {
                children.add(0, layer);

                // 遮罩类型序号为 1、2 时，下一个图层作为它的遮罩
                int ordinal = lm.getMatteType().ordinal();
                if (ordinal == 1 || ordinal == 2) {
                    mattedLayer = layer;
                }
            }
        }

        // A separate pass is needed because a parent can appear anywhere in the model list. A
        // layer whose parent id is not in the map gets no parent link.
        for (int i = 0; i < layerMap.size(); i++) {
            long layerId = layerMap.keyAt(i);
            AdRenderParams layerView = layerMap.get(layerId);
            if (layerView == null) {
                continue;
            }
            AdRenderParams parentLayer = layerMap.get(layerView.getLayerModel().getParentId());
            if (parentLayer != null) {
                layerView.setParentLayer(parentLayer);
            }
        }

    }

    @Override
    public void setProgress(float progress) {
        // The base class gets the raw progress before it is remapped, stretched or offset for the
        // children.
        super.setProgress(progress);

        if (timeRemapping != null) {
            float frameRate = drawable.composition.getFrameRate();
            // The remapped value is scaled by 1000 and truncated, then divided by the composition's
            // duration in milliseconds. For example, 0.5 gives 500, which for a 50-frame
            // composition at 25 fps makes progress 0.25.
            long remappedTime = (long) (timeRemapping.getCurrentValue() * 1000);
            progress = remappedTime * frameRate / (layerModel.composition.getDurationFrames() * 1000f);
        }

        // A zero stretch is skipped, which avoids dividing by zero. A stretch of 2 halves
        // progress, so 0.5 becomes 0.25.
        if (layerModel.timeStretch != 0) {
            progress /= layerModel.timeStretch;
        }

        // Shifts progress back by the start frame divided by the composition's length in frames,
        // so the children's timeline starts at this layer's start frame.
        progress -= layerModel.startFrame / layerModel.composition.getDurationFrames();

        // Every child gets the same local progress, starting with the bottom layer.
        for (int i = children.size() - 1; i >= 0; i--) {
            children.get(i).setProgress(progress);
        }

    }

    @Override
    public <T> void addValueCallback(T property, ValueCallback2<T> callback) {
        // The transform is given the callback first, for any property, before TIME_REMAP is
        // handled here.
        transform.applyValueCallback(property, callback);
        if (property == LayerProperties.TIME_REMAP) {
            // Clearing the callback drops the remapping, so setProgress falls back to the plain
            // progress.
            if (callback == null) {
                if (timeRemapping != null) {
                    timeRemapping = null;
                }
            } else {
                // The callback's value becomes the remapped time, and the new animation is added
                // to the animation list alongside any earlier one.
                timeRemapping = new ValueCallbackAnimation(callback);
                timeRemapping.addUpdateListener(this);
                animations.add(timeRemapping);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        // Parent matrix first, then this layer's transform, so child bounds come out in the
        // parent's space.
        matrix.set(parentMatrix);
        matrix.preConcat(transform.getMatrix());

        contentBounds.set(0, 0, 0, 0);
        for (int i = children.size() - 1; i >= 0; i--) {
            AdRenderParams layer = children.get(i);
            layer.getBounds(contentBounds, matrix);
            // An empty outBounds is replaced by the child's bounds instead of being unioned with
            // it, so an empty starting rect does not drag the origin into the union. Starting
            // empty, (10,10,20,20) and then (0,15,30,25) give (0,10,30,25).
            if (outBounds.isEmpty()) {
                outBounds.set(contentBounds);
            } else {
                outBounds.set(Math.min(outBounds.left, contentBounds.left), Math.min(outBounds.top, contentBounds.top),
                        Math.max(outBounds.right, contentBounds.right), Math.max(outBounds.bottom, contentBounds.bottom));
            }
        }

    }


    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        TraceSections.beginSection("CompositionLayer#draw");
        canvas.save();
        // The clip is the precomposition size in layer space; mapRect then turns it into the
        // axis-aligned rectangle that covers it in canvas space.
        clipBounds.set(0, 0, layerModel.preCompWidth, layerModel.preCompHeight);

        parentMatrix.mapRect(clipBounds);

        for (int i = children.size() - 1; i >= 0; i--) {
            boolean nonEmptyClip = true;
            // An empty clip rect, such as a zero precomposition width, skips clipping, and
            // children are drawn without a clip. Otherwise a child is drawn only when the clip
            // leaves a non-empty area.
            if (!clipBounds.isEmpty()) {
                nonEmptyClip = canvas.clipRect(clipBounds);
            }
            if (nonEmptyClip) {
                AdRenderParams layer = children.get(i);
                layer.draw(canvas, parentMatrix, parentAlpha);
            }
        }
        // Matches the save above, undoing the clip, and the trace section is closed to pair with
        // beginSection.
        canvas.restore();
        TraceSections.endSection("CompositionLayer#draw");

    }


    @Override
    public void resolveChildKeyPath(KeyPath keyPath, int depth,
                                    List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // Each child gets the same depth and shared accumulator, in list order, so matches come
        // out top layer first.
        for (int i = 0; i < children.size(); i++) {
            AdRenderParams layer = children.get(i);
            layer.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
        }
    }
}
