/*
 * Render layer that wraps the layer model's shapes in one container ShapeGroup. It forwards
 * bounds, drawing and key-path resolution to that group.
 */
package com.kwai.network.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

public class CompositionLayer extends AdRenderParams {
    public final ShapeGroup contentGroup;

    public CompositionLayer(AdContext adContext, LayerModel layerModel) {
        super(adContext, layerModel);
        ShapeGroup shapeGroup = new ShapeGroup(adContext, this, new LayerIdentity("__container", layerModel.getShapes()));
        this.contentGroup = shapeGroup;
        // The group is given empty content lists at construction.
        shapeGroup.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix) {
        // The parent matrix is pre-multiplied by this layer's transform, so the layer's own
        // transform applies first. boundsMatrix is overwritten on every call.
        this.boundsMatrix.set(matrix);
        this.boundsMatrix.preConcat(this.transform.getMatrix());
        this.contentGroup.getBounds(rectF, this.boundsMatrix);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix matrix, int i) {
        // Drawing passes the incoming matrix to the group unchanged, unlike getBounds, which adds
        // the layer transform.
        this.contentGroup.draw(canvas, matrix, i);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2) {
        this.contentGroup.resolveKeyPath(keyPath, i, list, keyPath2);
    }
}
