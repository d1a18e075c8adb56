/*
 * A bottom-navigation entry: a LinearLayout that inflates an icon-and-label layout into itself.
 * The constructor fills it from three resource ids read from the BOTTOM_NAV_ITEM styled
 * attributes. refresh later re-applies the normal icon and sets the label colour from
 * FeedResourceIds.
 */
package com.torrotra.prirobex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrotra.snaplaycoin.R;

import app.layout.FeedResourceIds;

import n8.Styleables;

public final class BottomNavItem extends LinearLayout {

    public TextView nameView;
    public ImageView iconView;
    public int iconResId;
    public int selectedIconResId;
    public int textResId;



    /**
     * Shows iconResId, not selectedIconResId. Each view is null-checked because findViewById
     * returns null when the inflated layout lacks that id.
     */
    public final void refresh() {
        ImageView imageView = this.iconView;
        if (imageView != null) {
            imageView.setImageResource(this.iconResId);
        }
        TextView textView = this.nameView;
        if (textView != null) {
            FeedResourceIds resourceIds = FeedResourceIds.INSTANCE;
            textView.setTextColor(FeedResourceIds.FEED_COLOR_ID);
        }
    }
    public BottomNavItem(Context context) {
        this(context, (AttributeSet) null);
    }

    public BottomNavItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Positions 0, 1 and 2 below index the BOTTOM_NAV_ITEM attribute array, and each id falls
        // back to 0 when its attribute is unset.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, Styleables.BOTTOM_NAV_ITEM, 0, 0);

        try {
            this.iconResId = obtainStyledAttributes.getResourceId(0, 0);
            this.selectedIconResId = obtainStyledAttributes.getResourceId(1, 0);
            this.textResId = obtainStyledAttributes.getResourceId(2, 0);
            // Inflating with this as the root attaches the layout to this item and returns this
            // item, so the lookups search the inflated children.
            View view = inflate(this.getContext(), R.layout.ad, this);
            this.iconView = (ImageView)view.findViewById(R.id.iv_icon);
            this.nameView = (TextView)view.findViewById(R.id.tv_name);
            ImageView imageView = this.iconView;
            if (imageView != null) {
                imageView.setImageResource(this.iconResId);
            }
            TextView textView = this.nameView;
            // A textResId of 0 means no text attribute was given, so the label keeps the text from
            // the inflated layout.
            if (textView != null && this.textResId != 0) {
                textView.setText(this.textResId);
            }
        } finally {
            // Runs even if inflation throws, so the TypedArray is recycled on every path.
            obtainStyledAttributes.recycle();
        }
    }

}
