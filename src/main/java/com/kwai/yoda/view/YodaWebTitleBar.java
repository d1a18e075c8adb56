/*
 * Lays out a title bar with up to two buttons per side and a title between them. addButton puts
 * each button in a slot named by a position id and replaces any view that already has that id.
 * When only the inner slot is asked for, it first creates an empty anchor in the edge slot. After
 * each addition applyButtonMargins recomputes the title's rules and margins. Sizes come from
 * dimension resources read in the constructor.
 */
package com.kwai.yoda.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwai.yoda.model.ButtonParams;
import com.torrotra.snaplaycoin.R;

import app.util7.ActivityContentHelper;

public class YodaWebTitleBar extends YodaTitleBar {

    public int buttonHeight;
    public int buttonMargin;
    public int buttonWidth;
    public Context context;
    public int titleBarHeight;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Walks up the parent chain; the result is not used
        ViewParent ancestor = getParent();
        while (ancestor instanceof View) {
            ancestor = ancestor.getParent();
        }
    }

    public YodaWebTitleBar(Context context) {
        this(context, null, 0);
    }

    public YodaWebTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YodaWebTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // The pixel sizes are kept in fields, and the layout helpers below read these fields
        // rather than the resources.
        this.titleBarHeight = ActivityContentHelper.getDimensionPixelSize(context.getResources(), R.dimen.a89);
        this.buttonWidth = ActivityContentHelper.getDimensionPixelSize(context.getResources(), R.dimen.a8_);
        this.buttonMargin = ActivityContentHelper.getDimensionPixelSize(context.getResources(), R.dimen.vo);
        this.buttonHeight = ActivityContentHelper.getDimensionPixelSize(context.getResources(), R.dimen.vn);
    }

    @Override
    public void hideButton(View button) {
        if (button != null) {
            // INVISIBLE, unlike GONE, keeps the slot in the layout, so views anchored to it stay
            // in place. The width is reset to buttonWidth so the empty slot has a fixed size. The
            // cast needs RelativeLayout params like those addButton sets.
            button.setVisibility(View.INVISIBLE);
            button.setFocusable(false);
            LayoutParams params = (LayoutParams) button.getLayoutParams();
            params.width = buttonWidth;
            button.setLayoutParams(params);
        }
    }

    public LayoutParams createButtonParams(View button) {
        LayoutParams params;
        // Text buttons wrap their content, and other views get a width of buttonMargin. Both use a
        // top margin that centres them vertically: titleBarHeight 48 and buttonHeight 32 give
        // (48-32)/2 = 8, and a button taller than the bar gets 0.
        if (button instanceof TextView) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    buttonHeight);
            params.topMargin = Math.max(0, (titleBarHeight - buttonHeight) / 2);
            return params;
        }
        params = new LayoutParams(buttonMargin, buttonHeight);
        params.topMargin = Math.max(0, (titleBarHeight - buttonHeight) / 2);
        return params;
    }

    public LayoutParams createCenteredParams(View button) {
        // The title fills the bar, and the RIGHT_OF and LEFT_OF rules from applyButtonMargins then
        // narrow it to the space between buttons.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }

    @Override
    public void setPageTitle(View title) {
        // No id is set on the title here, so later addButton calls re-balance it only if the view
        // already has the CENTER position id.
        LayoutParams params = createCenteredParams(title);
        applyButtonMargins(params);
        addView(title, params);
    }

    /*
     * Return value is not used
     */
    public final boolean applyButtonMargins(LayoutParams params) {
        // Each count is 2 when that side's inner slot exists, 1 for the edge slot alone, and 0 for
        // none.
        int left = 0;
        int right = 0;

        // The title is anchored to the innermost button on each side. With no button on a side,
        // the rule is removed so no anchor from an earlier call remains.
        if (findViewById(ButtonParams.PositionId.LEFT2.mPositionId) != null) {
            params.addRule(
                    RelativeLayout.RIGHT_OF, ButtonParams.PositionId.LEFT2.mPositionId);
            left = 2;
        } else if (findViewById(ButtonParams.PositionId.LEFT1.mPositionId) != null) {
            params.addRule(
                    RelativeLayout.RIGHT_OF, ButtonParams.PositionId.LEFT1.mPositionId);
            left = 1;
        } else {
            params.removeRule(RelativeLayout.RIGHT_OF);
        }

        if (findViewById(ButtonParams.PositionId.RIGHT2.mPositionId) != null) {
            params.addRule(
                    RelativeLayout.LEFT_OF, ButtonParams.PositionId.RIGHT2.mPositionId);
            right = 2;
        } else if (findViewById(ButtonParams.PositionId.RIGHT1.mPositionId) != null) {
            params.addRule(
                    RelativeLayout.LEFT_OF, ButtonParams.PositionId.RIGHT1.mPositionId);
            right = 1;
        } else {
            params.removeRule(RelativeLayout.LEFT_OF);
        }

        // The side with fewer buttons gets one buttonMargin per missing button. With LEFT1 and
        // LEFT2 (left 2) and only RIGHT1 (right 1), rightMargin is 1 × buttonMargin and leftMargin
        // is 0.
        if (left > right) {
            params.rightMargin = (left - right) * buttonMargin;
            params.leftMargin = 0;
        } else if (left < right) {
            params.leftMargin = (right - left) * buttonMargin;
            params.rightMargin = 0;
        } else {
            params.rightMargin = 0;
            params.leftMargin = 0;
        }
        return true;
    }

    @Override
    public void addButton(ButtonParams.PositionId position, View button) {
        // Undoes hideButton by making the view visible and focusable again, and the minimum width
        // keeps it at least buttonWidth wide.
        button.setFocusable(true);
        button.setVisibility(View.VISIBLE);
        button.setMinimumWidth(buttonWidth);
        LayoutParams params = createButtonParams(button);
        // With alignWithParent, RelativeLayout uses the parent as the anchor when the anchor view
        // cannot be found.
        params.alignWithParent = true;

        switch (position) {
            case LEFT1:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                // Any view with the LEFT1 id, including an anchor made for LEFT2, is removed
                // first, so only one child has the id and lookups stay unambiguous.
                View viewLeftLast1 = findViewById(ButtonParams.PositionId.LEFT1.mPositionId);
                if (viewLeftLast1 == null) {
                    addView(button, params);
                } else {
                    removeView(viewLeftLast1);
                    addView(button, params);
                }
                button.setId(ButtonParams.PositionId.LEFT1.mPositionId);
                break;
            case LEFT2:
                View viewLeft1 = findViewById(ButtonParams.PositionId.LEFT1.mPositionId);
                // 确保左侧第一个位置存在
                if (viewLeft1 == null) {
                    // An empty view with the LEFT1 id and a minimum width of buttonWidth fills the
                    // edge slot, so the RIGHT_OF rule below has a target. A real LEFT1 button
                    // added later replaces it.
                    View viewAnchor = new View(context);
                    LayoutParams paramsAnchor = createButtonParams(viewAnchor);
                    viewAnchor.setId(ButtonParams.PositionId.LEFT1.mPositionId);
                    viewAnchor.setMinimumWidth(buttonWidth);
                    paramsAnchor.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    addView(viewAnchor, paramsAnchor);
                }
                params.addRule(RelativeLayout.RIGHT_OF, ButtonParams.PositionId.LEFT1.mPositionId);

                // 添加到左侧
                View viewLeftLast2 = findViewById(ButtonParams.PositionId.LEFT2.mPositionId);
                if (viewLeftLast2 == null) {
                    addView(button, params);
                } else {
                    removeView(viewLeftLast2);
                    addView(button, params);
                }
                button.setId(ButtonParams.PositionId.LEFT2.mPositionId);
                break;
            case RIGHT1:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                View viewRightLast1 = findViewById(ButtonParams.PositionId.RIGHT1.mPositionId);
                if (viewRightLast1 == null) {
                    addView(button, params);
                } else {
                    removeView(viewRightLast1);
                    addView(button, params);
                }
                button.setId(ButtonParams.PositionId.RIGHT1.mPositionId);
                break;
            case RIGHT2:
                View viewRight1 = findViewById(ButtonParams.PositionId.RIGHT1.mPositionId);
                // 确保右侧第一个位置存在
                if (viewRight1 == null) {
                    // The same kind of placeholder, at the right edge, gives the LEFT_OF rule an
                    // existing RIGHT1 view to point at.
                    View viewAnchor = new View(context);
                    LayoutParams paramsAnchor = createButtonParams(viewAnchor);
                    viewAnchor.setId(ButtonParams.PositionId.RIGHT1.mPositionId);
                    viewAnchor.setMinimumWidth(buttonWidth);
                    paramsAnchor.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    addView(viewAnchor, paramsAnchor);
                }
                params.addRule(RelativeLayout.LEFT_OF, ButtonParams.PositionId.RIGHT1.mPositionId);

                // 添加到右侧
                View viewRightLast2 = findViewById(ButtonParams.PositionId.RIGHT2.mPositionId);
                if (viewRightLast2 == null) {
                    addView(button, params);
                } else {
                    removeView(viewRightLast2);
                    addView(button, params);
                }
                button.setId(ButtonParams.PositionId.RIGHT2.mPositionId);
                break;
            // Other positions add no view, but the title is still re-balanced below.
            default:
                break;
        }
        // Re-applies the title's rules and margins after the change. Passing the same params
        // object to setLayoutParams makes the view request a new layout.
        View title = findViewById(ButtonParams.PositionId.CENTER.mPositionId);
        if (title != null && title.getLayoutParams() instanceof LayoutParams) {
            applyButtonMargins((LayoutParams) title.getLayoutParams());
            title.setLayoutParams(title.getLayoutParams());
        }
    }
}
