/*
 * Creates one path animation and one opacity animation for each shape, and keeps them in two lists
 * aligned by index with the shape list.
 */
package com.kwai.network.core;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class ShapeAnimationGroup {

    public final List<PathShape> shapeData;
    public final List<BaseKeyframeAnimation2<ShapeData, Path>> pathKeyframes;
    public final List<BaseKeyframeAnimation2<Integer, Integer>> opacityKeyframes;

    public ShapeAnimationGroup(List<PathShape> shapeData) {
        this.shapeData = shapeData;
        // Index i in both lists belongs to shapeData.get(i); an empty shape list gives two empty
        // lists.
        pathKeyframes = new ArrayList<>(shapeData.size());
        opacityKeyframes = new ArrayList<>(shapeData.size());
        for (int i = 0; i < shapeData.size(); i++) {
            pathKeyframes.add(shapeData.get(i).getPath().createAnimation());
            opacityKeyframes.add(shapeData.get(i).getOpacity().createAnimation());
        }
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this group.
     */
    public List<BaseKeyframeAnimation2<ShapeData, Path>> getPathAnimations() {
        return pathKeyframes;
    }

    public List<BaseKeyframeAnimation2<Integer, Integer>> getOpacityAnimations() {
        return opacityKeyframes;
    }
}
