/*
 * Arranges children left to right in wrapping rows. onMeasure measures every child and walks them
 * in order. It places each child after the previous one plus horizontalInterval, and starts a new
 * row when the child would cross the right padding. It stores each child's box in the child's tag
 * as a ChildLayoutBounds. onLayout only reads those tags, so it relies on onMeasure having run
 * first. maxRowCount only caps the reported height; children in later rows still get boxes and are
 * laid out.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.util7.DisplayUtils;

public class FlexLayout extends ViewGroup {

    /**
     * Box of one child in this view's coordinates, passed from onMeasure to onLayout through the
     * child's tag.
     */
    public class ChildLayoutBounds {
        public int left;
        public int right;
        public int top;
        public int bottom;

        public ChildLayoutBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        }
    }

    //列间距
    public int horizontalInterval;
    //行间距
    public int verticalInterval;
    //最多显示的行数, 小于0表示显示全部
    public int maxRowCount=-1;

    public FlexLayout(Context context) {
        super(context);
    }

    public FlexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置列间距
     */
    public void setHorizontalInterval(int horizontalInterval) {
        this.horizontalInterval = horizontalInterval;
    }

    /**
     * 设置最多显示的行数
     */
    public void setMaxRowCount(int maxRowCount) {
        this.maxRowCount = maxRowCount;
    }

    /**
     * 设置行间距
     */
    public void setVerticalInterval(int verticalInterval) {
        this.verticalInterval = verticalInterval;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first because the row walk below reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //子控件左边开始位置
        int left = getPaddingLeft();
        //子控件顶部开始位置
        int top = getPaddingTop();
        //子控件个数
        int childCount = getChildCount();
        //每行最大高度
        int maxRowHeight = 0;
        //行数
        int rowCount = 0;
        // Height to report: the bottom of the lowest row still counted under maxRowCount, plus
        // bottom padding.
        int maxHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            int right;
            int bottom;
            // Wraps when the child, placed at the current left, would end past width minus right
            // padding. Example: width 300, paddings 10, widths 100, interval 20 put children at 10
            // and 130; the third would end at 250+100+10=360 > 300, so it starts a new row at 10.
            if (left + view.getMeasuredWidth() + getPaddingRight() > width) {
                //换行
                left = getPaddingLeft();
                right = left + view.getMeasuredWidth();
                top += maxRowHeight;
                // A first child that is too wide also lands here; it stays at the top padding with
                // no row gap.
                if (i > 0) {
                    top += verticalInterval;
                }
                bottom = top + view.getMeasuredHeight();
                left = getPaddingLeft();
                maxRowHeight = view.getMeasuredHeight();
                rowCount++;
                // Rows past maxRowCount no longer raise maxHeight, so they lie below the reported
                // height.
                if (rowCount <= maxRowCount || maxRowCount < 0) {
                    //小于maxRowCount行或者填充整个布局
                    maxHeight = top + maxRowHeight + getPaddingBottom();
                }
            } else {
                if (view.getMeasuredHeight() > maxRowHeight) {
                    maxRowHeight = view.getMeasuredHeight();
                }
                right = left + view.getMeasuredWidth();
                bottom = top + view.getMeasuredHeight();
                // A first child that fits opens row one here, since the wrap branch is the only
                // other place rowCount grows.
                if (rowCount == 0) {
                    rowCount = rowCount+=1;
                    maxHeight = top + maxRowHeight + getPaddingBottom();
                } else if (rowCount <= maxRowCount || maxRowCount < 0) {
                    maxHeight = top + maxRowHeight + getPaddingBottom();
                }
            }
            view.setTag(new ChildLayoutBounds(left, top, right, bottom));
            // Advances past this child and the column gap.
            left += view.getMeasuredWidth() + horizontalInterval;
        }
        // Without an exact width the view takes the screen width, though rows were wrapped against
        // the spec size.
        if (widthMode != MeasureSpec.EXACTLY) {
            width = DisplayUtils.getScreenWidth(getContext());
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            maxHeight = height;
        }
        setMeasuredDimension(width, maxHeight);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view.getTag() != null) {
                ChildLayoutBounds bounds = (ChildLayoutBounds) view.getTag();
                int flexLayoutWidth = getMeasuredWidth();
                // Mirrors about the measured width: a box 10..110 in a 300-wide view is placed at
                // 190..290.
                if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                    //如果是从右向左绘制, 需要调换布局位置
                    view.layout(flexLayoutWidth - bounds.right, bounds.top, flexLayoutWidth - bounds.left, bounds.bottom);
                } else {
                    view.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                }
            }
        }
    }
}
