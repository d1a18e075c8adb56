/*
 * Places children left to right in rows and can cap how many rows count toward the height while
 * collapsed. onMeasure measures the children, computes each child's rectangle and stores it as the
 * child's unkeyed tag. onLayout places each child from that tag and mirrors it for right-to-left
 * layouts. In the collapsed state a first pass records collapseIndex, the first child that no
 * longer fits once room is kept for downItemView. selectItem restyles the chosen child, moves it
 * to index 1 and calls resetToCollapsed, which restores the cached row limit.
 */
package com.torrotra.prirobex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.log.AppUtils2;

import app.layout.LayoutFixListener;

import app.util7.DisplayUtils;

/**
 * PrirobexFlexLayout is a ViewGroup subclass, used to display the views in order.
 * The child views are laid out in rows like a flow layout, wrapping to a new row
 * when a row is full.
 */

public class PrirobexFlexLayout extends ViewGroup {

    public enum LayoutState {
        COLLAPSE,
        EXPAND
    }

    /**
     * Integer.MAX_VALUE means unset: selectItem skips any colour or background that still holds
     * it.
     */
    public int unSelectTextColor = Integer.MAX_VALUE;
    public int selectedTextColor = Integer.MAX_VALUE;
    public int unSelectBgDrawableId = Integer.MAX_VALUE;
    public int selectedBgDrawableId = Integer.MAX_VALUE;

    /**
     * All three constructors start in COLLAPSE. Only setState changes it.
     */
    public LayoutState state;
    /**
     * A child's rectangle in left-to-right coordinates, including padding. The constructor order
     * is left, top, right, bottom.
     */
    public static class ItemBounds {
        public int left;
        public int right;
        public int top;
        public int bottom;

        public ItemBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        }
    }

    public View upItemView;
    //element in the right of last line in collapse state
    public View downItemView;
    public int downItemViewWidth;
    public int horizontalInterval;
    public int verticalInterval;
    public int maxRowCount;
    /**
     * Holds the last positive maxRowCount, or -1 if none has been set.
     */
    public int maxRowCountCache = -1;

    //index of the first child that no longer fits in the collapsed rows
    public int collapseIndex;

    public PrirobexFlexLayout(Context context) {
        super(context);
        state = LayoutState.COLLAPSE;
        maxRowCount = -1;
    }

    public PrirobexFlexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        state = LayoutState.COLLAPSE;
        maxRowCount = -1;
    }

    public PrirobexFlexLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        state = LayoutState.COLLAPSE;
        maxRowCount = -1;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured first, because both passes below read getMeasuredWidth and
        // getMeasuredHeight.
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) ;
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) ;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec) ;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec) ;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int count = getChildCount();
        // Example: widthSize 300, no padding, children 100 wide, horizontalInterval 10,
        // maxRowCount 1, downItemViewWidth 50. Child 0 fits, so rowCount becomes 1. Child 1 ends
        // at 210, plus 60 reserved gives 270, so it fits. Child 2 ends at 320, which overflows, so
        // collapseIndex is 2. With maxRowCount -1, rowCount never matches, so nothing is reserved
        // and collapseIndex is left unchanged.
        if (state == LayoutState.COLLAPSE) {
            int left = getPaddingLeft();
            int rowCount = 0;
            for (int i = 0; i< getChildCount(); i++) {
                View child = getChildAt(i);
                int right = left + child.getMeasuredWidth() + getPaddingRight();
                // the last collapsed row keeps room for the down item view
                int reserved = rowCount == maxRowCount ? downItemViewWidth + horizontalInterval : 0;
                if (right + reserved > widthSize) {
                    if (rowCount == maxRowCount) {
                        collapseIndex = i;
                        break;
                    }
                    left = getPaddingLeft();
                    rowCount++;
                } else if (rowCount == 0){
                    rowCount++;
                }
                left += child.getMeasuredWidth() + horizontalInterval;
            }
        }

        // The bounds pass runs in both states. It places every child, including those past
        // collapseIndex or past the row cap.
        int lineMaxY = 0;
        int lineCount = 0;
        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            // A child wraps when its right edge plus the right padding would pass widthSize.
            if (x + child.getMeasuredWidth() + getPaddingRight() > widthSize) {
                x = getPaddingLeft();
                y = y + lineMaxY;
                // The vertical gap is added only between rows, so a first child that is too wide
                // still starts at the top padding.
                if (i > 0) {
                    y += verticalInterval;
                }
                lineMaxY = child.getMeasuredHeight();
                lineCount++;
                // Rows beyond maxRowCount still get positions but stop adding height. Example:
                // rows 40 high, verticalInterval 8, no padding, maxRowCount 2. Row 2 starts at y
                // 48 and the height becomes 88. Row 3 starts at 96, but the height stays 88.
                if ((lineCount <= maxRowCount || maxRowCount < 0)) {
                    totalHeight = y + lineMaxY + getPaddingBottom();
                }
            } else {
                // 计算最大高度
                if (child.getMeasuredHeight() > lineMaxY) {
                    lineMaxY = child.getMeasuredHeight();
                }
                if (lineCount == 0) {
                    lineCount++;
                    totalHeight = y + lineMaxY + getPaddingBottom();
                } else if (lineCount <= maxRowCount || maxRowCount < 0) {
                    totalHeight = y + lineMaxY + getPaddingBottom();
                }
            }
            // onLayout reads this tag back, so a measure pass must set it before children are
            // placed.
            ItemBounds left = new ItemBounds(x, y,
                    x + child.getMeasuredWidth(),
                    y + child.getMeasuredHeight());
            child.setTag(left);

            int l = x + child.getMeasuredWidth() + horizontalInterval;
            x = l;
        }

        // A width that is not EXACTLY becomes the screen width rather than the spec size. A height
        // that is not EXACTLY becomes the summed row height.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : DisplayUtils.getScreenWidth(getContext()),
                heightMode == MeasureSpec.EXACTLY ? heightSize : totalHeight);
    }

    /**
     * Layout children.
     *
     * @param changed Changed.
     * @param l       Left.
     * @param t       Top.
     * @param r       Right.
     * @param b       Bottom.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children without a bounds tag are not laid out.
        final int count = getChildCount();
        View child = null;
        ItemBounds bounds = null;
        int viewWidth = 0;
        for (int i = 0; i < count; i++) {
            child = this.getChildAt(i);
            if (child.getTag() != null) {
                bounds = (ItemBounds) child.getTag();
                viewWidth = getMeasuredWidth();
                // Mirrors against the measured width. Example: width 300 with bounds 0 to 100
                // gives 200 to 300.
                if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                    child.layout(viewWidth - bounds.right, bounds.top,
                            viewWidth - bounds.left, bounds.bottom);
                } else {
                    child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                }
            }
        }
    }

    /**
     * Matches on the keyed classify-id tag, which is separate from the unkeyed bounds tag. It
     * selects the first match with isQuick false, so the match is moved and the layout collapsed.
     */
    public void selectByClassifyId(String classifyId) {
        if (classifyId == null) {
            return;
        }
        int count = this.getChildCount();
        View child;
        for (int i = 0; i < count; i++) {
            child = this.getChildAt(i);
            if (classifyId.equals(child.getTag(R.id.key_params_classify_id))) {
                selectItem(child, false);
                return;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    /**
     * Clears the previous selection, styles child as selected, then may reorder the children and
     * collapse.
     */
    public void selectItem(View child, boolean isQuick) {
        if (child == null) {
            return;
        }
        int count = this.getChildCount();
        View childTmp = null;
        for (int i = 0; i < count; i++) {
            childTmp = getChildAt(i);
            if (childTmp instanceof TextView) {
                TextView textView = (TextView) childTmp;

                // Selected items are recognised only by their current text colour, so deselection
                // depends on selectedTextColor matching what was applied.
                if (textView.getCurrentTextColor() == selectedTextColor) {
                    if (unSelectTextColor != Integer.MAX_VALUE) {
                        textView.setTextColor(unSelectTextColor);
                    }
                    if (unSelectBgDrawableId != Integer.MAX_VALUE) {
                        childTmp.setBackground(AppUtils2.getDrawableById(unSelectBgDrawableId));
                    }
                }
            }
        }

        if (child instanceof TextView) {
            if (selectedTextColor != Integer.MAX_VALUE) {
                ((TextView) child).setTextColor(selectedTextColor);
            }
            if (selectedBgDrawableId != Integer.MAX_VALUE) {
                child.setBackground(AppUtils2.getDrawableById(selectedBgDrawableId));
            }
        }
        if (state == LayoutState.EXPAND || !isQuick) {
            // The first child never moves. Otherwise the child is removed and re-added at index 1.
            // Example: A, B, C, D with D selected becomes A, D, B, C.
            if (child != getChildAt(0)) {
                removeView(child);
                addView(child, 1);
            }
            resetToCollapsed();
        }
    }

    /**
     * Returns to COLLAPSE with the cached row limit, takes out downItemView, resets collapseIndex
     * and requests a new measure and layout.
     */
    public void resetToCollapsed() {
        setState(LayoutState.COLLAPSE);
        // If no positive limit was ever set, the cache is -1 and rows become unlimited.
        setMaxRowCount(maxRowCountCache);
        if (downItemView != null) {
            removeView(downItemView);
            collapseIndex = 0;
        }
        if (downItemView != null) {
            this.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutFixListener(this));
        }
        requestLayout();
    }

    public void setUpItemView(View upItemView) {
        this.upItemView = upItemView;
    }

    public void setDownItemView(View downItemView) {
        this.downItemView = downItemView;
    }

    public void setDownItemViewWidth(int downItemViewWidth) {
        this.downItemViewWidth = downItemViewWidth;
    }

    public void setHorizontalInterval(int horizontalInterval) {
        this.horizontalInterval = horizontalInterval;
    }

    public void setVerticalInterval(int verticalInterval) {
        this.verticalInterval = verticalInterval;
    }

    /**
     * Only positive values are cached, so after 0 or a negative value resetToCollapsed can still
     * return to the last positive limit.
     */
    public void setMaxRowCount(int maxRowCount) {
        this.maxRowCount = maxRowCount;
        if (maxRowCount > 0) {
            maxRowCountCache = maxRowCount;
        }
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setUnSelectTextColor(int unSelectTextColor) {
        this.unSelectTextColor = unSelectTextColor;
    }

    public void setSelectedBgDrawableId(int selectedBgDrawableId) {
        this.selectedBgDrawableId = selectedBgDrawableId;
    }

    public void setUnSelectBgDrawableId(int unSelectBgDrawableId) {
        this.unSelectBgDrawableId = unSelectBgDrawableId;
    }

    public void setState(LayoutState state) {
        this.state = state;
    }
}
