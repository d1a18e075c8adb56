/*
 * Layout component that places its children in one horizontal row inside a HorizontalScrollView.
 * attachTo nests a FrameLayout content view inside the scroll view, and the scroll view inside the
 * parent. measureChildren sizes the row from the children's widths and margins. layoutChildren
 * gives each child a left offset that advances by its width and horizontal margins. The exposed
 * view is the wrapper when one is set, and the scroll view otherwise.
 */
package com.kwai.network.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

public class HorizontalScrollContainer extends ViewComponent {
    /**
     * These initializers run after the superclass constructor, so they read spec as that
     * constructor left it.
     */
    public final HorizontalScrollView scrollView = new HorizontalScrollView(spec.environment.context);
    public final FrameLayout contentLayout = new FrameLayout(spec.environment.context);

    @Override
    public ViewGroup getScrollView() {
        return this.scrollView;
    }

    @Override
    public ViewGroup getContentView() {
        return this.contentLayout;
    }

    @Override
    public View getView() {
        ViewGroup viewGroup = this.wrapper;
        return viewGroup != null ? viewGroup : this.scrollView;
    }

    @Override
    public ViewConfig createViewState() {
        return new ScrollViewConfig();
    }

    @Override
    public void clearContent() {
        ExecutorFactory.clearChildren(this.contentLayout);
    }

    @Override
    public void attachTo(ViewGroup viewGroup) {
        // The content layout goes into the scroll view first, then the scroll view into the
        // parent, and only then does the base attach run.
        ExecutorFactory.addChildView(this, this.scrollView, this.contentLayout);
        ExecutorFactory.addChildView(this, viewGroup, this.scrollView);
        super.attachTo(viewGroup);
    }

    // 子组件横向排列：宽度累加，高度取最大值
    @Override
    public void measureChildren(int i, int i2) {
        // Each size starts from the incoming spec, capped by the spec's maximum width or height.
        // An exact layout width or height overrides this with the resolved exact size.
        int arrayLoopStride = ExecutorFactory.measureSpecSize(i, this.spec.layout.maxWidth);
        int arrayLoopStride2 = ExecutorFactory.measureSpecSize(i2, this.spec.layout.maxHeight);
        boolean b = ExecutorFactory.isExactSize(this.spec.layout.width);
        boolean b2 = ExecutorFactory.isExactSize(this.spec.layout.height);
        if (b) {
            arrayLoopStride = ExecutorFactory.resolveExactSize(i, this.spec.layout.width);
        }
        int a = b2 ? ExecutorFactory.resolveExactSize(i2, this.spec.layout.height) : arrayLoopStride2;
        LayerView layerView = this.size;
        Margins margins = this.spec.layout.padding;
        layerView.width = margins.left + margins.right;
        layerView.height = margins.top + margins.bottom;
        // Children get the height left after vertical padding and their own vertical margins, but
        // an unbounded width (Integer.MAX_VALUE), because the row can scroll horizontally.
        int i3 = a - margins.top - margins.bottom;
        int i4 = 0;
        int i5 = 0;
        for (ShadowComponent<?> shadowComponent : this.childGroup.members) {
            Margins margins2 = shadowComponent.spec.layout.margin;
            shadowComponent.measureChildren(Integer.MAX_VALUE, i3 - (margins2.top + margins2.bottom));
            LayerView shadowData3 = shadowComponent.size;
            Margins margins3 = shadowComponent.spec.layout.margin;
            i5 += shadowData3.width + margins3.left + margins3.right;
            i4 = Math.max(i4, shadowData3.height + margins3.top + margins3.bottom);
        }
        // An exact width ignores the children's total. Otherwise padding plus the summed widths
        // goes through resolveSize with the incoming spec. For example, padding of 8 on each side
        // and children 100 and 50 wide with margins of 4 on each side give 16 + 108 + 58 = 182
        // before resolveSize.
        if (b) {
            layerView.width = arrayLoopStride;
        } else {
            layerView.width += i5;
            layerView.width = ExecutorFactory.resolveSize(this.spec.layout.width, layerView.width, i);
        }
        if (b2) {
            layerView.height = a;
        } else {
            layerView.height += i4;
            layerView.height = ExecutorFactory.resolveSize(this.spec.layout.height, layerView.height, i2);
        }
    }

    @Override
    public void layoutChildren() {
        // The running offset named top holds the x position. Each child is placed at that offset
        // plus its left margin, with its top margin as y. The offset then moves past its width and
        // right margin. For example, with margins of 4 on each side and widths 100 and 50, the
        // children land at 4 and 112.
        int top = 0;
        for (ShadowComponent<?> shadowComponent : this.children) {
            Margins margins = shadowComponent.spec.layout.margin;
            int left = top + margins.left;
            this.childPositions.put(shadowComponent, new IntPair(left, margins.top));
            top = left + shadowComponent.size.width + shadowComponent.spec.layout.margin.right;
            // Each child lays out its own children after its position is stored.
            shadowComponent.layoutChildren();
        }
    }

    @Override
    public void updateScrollBarState() {
        // The flag comes from the spec's view config, cast to the ScrollViewConfig type that
        // createViewState returns.
        this.scrollView.setHorizontalScrollBarEnabled(((ScrollViewConfig) this.spec.viewConfig).scrollBarEnabled);
    }

    @Override
    public void applyBackground() {
        // Padding is applied to the scroll view, not to the content layout.
        ExecutorFactory.applyPadding(this.scrollView, this.spec.layout.padding);
    }

    public HorizontalScrollContainer(ShadowComponent.ComponentParams params) {
        super(params);
    }
}
