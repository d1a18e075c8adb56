/*
 * Supplies an animated shape's path, rebuilt lazily. The constructor registers the path animation
 * with the render params and listens for its updates. Each update marks the cached path stale and
 * invalidates the drawable. The next getPath rebuilds the path from the animation's current value,
 * with even-odd fill and any simultaneous trim path found among earlier contents.
 */
package com.kwai.network.core;

import android.graphics.Path;

import java.util.List;

public class ShapePathContent implements Content, BaseKeyframeAnimation2.AnimationListener {
    public final Path path = new Path();
    public final String name;
    public final AdContext drawable;
    public final BaseKeyframeAnimation2<?, Path> pathAnimation;
    public boolean isPathValid;
    public TrimPathContent trimPath;

    public ShapePathContent(AdContext drawable, AdRenderParams renderParams, ShapePath shapePath) {
        this.name = shapePath.getName();
        this.drawable = drawable;
        pathAnimation = shapePath.getShape().createAnimation();
        renderParams.addAnimation(pathAnimation);
        pathAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        isPathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<AdRenderer> contentsBefore, List<AdRenderer> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            AdRenderer content = contentsBefore.get(i);
            // Only contents before this shape count. If several trim paths use Simultaneously
            // mode, the last one is applied, but this content listens to each of them.
            if (!(content instanceof TrimPathContent)) {
                continue;
            }
            TrimPathContent trimPath = (TrimPathContent) content;
            if (trimPath.mode == TrimPathSpec.MergeMode.Simultaneously) {
                this.trimPath = trimPath;
                this.trimPath.listeners.add(this);
            }
        }
    }

    @Override
    public Path getPath() {
        if (isPathValid) {
            return path;
        }

        path.reset();
        path.set(pathAnimation.getCurrentValue());
        path.setFillType(Path.FillType.EVEN_ODD);
        PathUtils.applyTrimPath(path, trimPath);

        isPathValid = true;
        return path;
    }

    @Override
    public String getName() {
        return name;
    }
}
