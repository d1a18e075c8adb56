/*
 * Groups child renderers built from a GroupData's items and applies an optional transform, taken
 * from those items, to everything drawn, measured or outlined beneath it. The constructor turns
 * each item into a renderer, attaches the transform's animations to the layer params and listens
 * for their changes so the host context is invalidated. It then lets each TrimPathRenderer absorb
 * content from the child list. draw, getBounds and getPath walk the children from last to first
 * and reuse the shared matrix, bounds and path fields, so the Path returned by getPath is rebuilt
 * by the next call.
 */
package com.kwai.network.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup implements DrawableContent, Content, BaseKeyframeAnimation2.AnimationListener, KeyPathResolver {
    public final AdContext drawable;
    public final List<AdRenderer> contents;
    /**
     * Scratch objects reused by every draw, getBounds and getPath call instead of allocating new
     * ones.
     */
    public final RectF bounds = new RectF();
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public TransformNode transform;
    public final String name;

    /**
     * Both the child renderers and the transform come from the same item list of the GroupData.
     */
    public ContentGroup(AdContext adContext, AdRenderParams adRenderParams, GroupData groupData) {
        this(adContext, adRenderParams, groupData.getName(), createContents(adContext,
                        adRenderParams, groupData.getItems()),
                findTransform(groupData.getItems()));
    }

    /**
     * Returns the first TransformContent in the list, or null when there is none, which leaves the
     * group without a transform.
     */
    public static TransformContent findTransform(List<AdRenderable> list) {
        for (int i = 0; i < list.size(); i++) {
            AdRenderable model = list.get(i);
            if (model instanceof TransformContent) {
                return (TransformContent) model;
            }
        }
        return null;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Items whose toContent returns null are dropped, so the result can be shorter than the input
     * list.
     */
    public static List<AdRenderer> createContents(AdContext adContext, AdRenderParams adRenderParams,
                                                  List<AdRenderable> list) {
        ArrayList<AdRenderer> arrayList = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            AdRenderer content = list.get(i).toContent(adContext, adRenderParams);
            if (content != null) {
                arrayList.add(content);
            }
        }
        return arrayList;
    }

    public ContentGroup(AdContext adContext, AdRenderParams adRenderParams, String str, List<AdRenderer> list,
                        TransformContent transformContent) {
        this.name = str;
        this.drawable = adContext;
        this.contents = list;
        // transform stays null without a TransformContent, and each later use checks for that.
        if (transformContent != null) {
            TransformNode transformNode = transformContent.createAnimation();
            this.transform = transformNode;
            transformNode.addAnimationsToLayer(adRenderParams);
            this.transform.addListener(this);
        }
        // Trim paths are gathered from the end of the list backwards and then visited from the end
        // of that collection, so they absorb in front-to-back list order. Each receives an
        // iterator positioned after the last child.
        ArrayList arrayList = new ArrayList<>();
        for (int size = list.size() - 1; size >= 0; size--) {
            AdRenderer content = list.get(size);
            if (content instanceof TrimPathRenderer) {
                arrayList.add((TrimPathRenderer) content);
            }
        }
        for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
            ((TrimPathRenderer) arrayList.get(size2)).absorbContent(list.listIterator(list.size()));
        }
    }

    /**
     * Each change reported by the transform's animations is forwarded to the context's
     * invalidateSelf.
     */
    @Override
    public void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int i) {
        // The parent matrix is copied so the transform can be prepended without altering the
        // caller's matrix.
        this.matrix.set(matrix);
        TransformNode transformNode = this.transform;
        // With a transform, its matrix applies inside the parent's. For example, parent alpha 200
        // at opacity 50 becomes (0.5 * 200 / 255) * 255 = 100.
        if (transformNode != null) {
            this.matrix.preConcat(transformNode.getMatrix());
            // scale the parent alpha by the transform's opacity percentage
            i = (int) ((((this.transform.opacity.getValue().intValue() / 100.0f) * i) / 255.0f) * 255.0f);
        }
        // Children are drawn from last to first, so the first item in the list is painted on top.
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            AdRenderer content = this.contents.get(size);
            if (content instanceof DrawableContent) {
                ((DrawableContent) content).draw(canvas, this.matrix, i);
            }
        }
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix) {
        this.matrix.set(matrix);
        TransformNode transformNode = this.transform;
        if (transformNode != null) {
            this.matrix.preConcat(transformNode.getMatrix());
        }
        // bounds is per-child scratch space, while rectF accumulates the union. An empty rectF is
        // replaced rather than merged, so its starting zero rectangle does not stretch the result
        // to the origin.
        this.bounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            AdRenderer content = this.contents.get(size);
            if (content instanceof DrawableContent) {
                ((DrawableContent) content).getBounds(this.bounds, this.matrix);
                if (rectF.isEmpty()) {
                    rectF.set(this.bounds);
                } else {
                    rectF.set(Math.min(rectF.left, this.bounds.left), Math.min(rectF.top, this.bounds.top),
                            Math.max(rectF.right, this.bounds.right), Math.max(rectF.bottom, this.bounds.bottom));
                }
            }
        }
    }

    @Override
    public Path getPath() {
        // Unlike draw and getBounds, the path uses only the group's own transform, not a parent
        // matrix.
        this.matrix.reset();
        TransformNode transformNode = this.transform;
        if (transformNode != null) {
            this.matrix.set(transformNode.getMatrix());
        }
        this.path.reset();
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            AdRenderer content = this.contents.get(size);
            if (content instanceof Content) {
                this.path.addPath(((Content) content).getPath(), this.matrix);
            }
        }
        return this.path;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2) {
        // A group named "__container" is matched but neither added to the key path nor resolved
        // itself. Its children are still searched, at a depth advanced by incrementDepthBy.
        if (keyPath.matches(this.name, i)) {
            if (!"__container".equals(this.name)) {
                keyPath2 = keyPath2.addKey(this.name);
                if (keyPath.fullyResolvesTo(this.name, i)) {
                    list.add(keyPath2.resolve(this));
                }
            }
            if (keyPath.propagateToChildren(this.name, i)) {
                int depth = i + keyPath.incrementDepthBy(this.name, i);
                for (int i2 = 0; i2 < this.contents.size(); i2++) {
                    AdRenderer content = this.contents.get(i2);
                    if (content instanceof KeyPathResolver) {
                        ((KeyPathResolver) content).resolveKeyPath(keyPath, depth, list, keyPath2);
                    }
                }
            }
        }
    }

    /**
     * Value callbacks reach only the transform, so a group without one ignores them.
     */
    @Override
    public <T> void addValueCallback(T t, ValueCallback2<T> valueCallback2) {
        TransformNode transformNode = this.transform;
        if (transformNode != null) {
            transformNode.applyValueCallback(t, valueCallback2);
        }
    }

    @Override
    public void setContents(List<AdRenderer> list, List<AdRenderer> list2) {
        // Walking children from last to first, each gets the outer list plus the later siblings
        // already processed, and its earlier siblings. For contents [A, B, C] and list [P]: C gets
        // ([P], [A, B]), B gets ([P, C], [A]) and A gets ([P, C, B], []). The same list object
        // grows after each call.
        ArrayList<AdRenderer> arrayList = new ArrayList<>(list.size() + this.contents.size());
        arrayList.addAll(list);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            AdRenderer content = this.contents.get(size);
            content.setContents(arrayList, this.contents.subList(0, size));
            arrayList.add(content);
        }
    }
}
