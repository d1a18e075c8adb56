/*
 * Inflates a two-button popup layout and, unless styleAttr is -1, styles its icon, title, content
 * and button row from a TypedArray read by index against R.styleable.PopupStyle. The paddingStart
 * and paddingEnd fields, read near the start of createView, pad the title, the content and the
 * button row alike, so they must be set before those views are styled. The button row is cleared
 * and refilled with a negative and a positive AlphaCompatTextView, placed side by side with a
 * spacer or stacked, using createButtonParams for each. The TypedArray is recycled once every
 * attribute has been read.
 */
package ui.popup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.fragment.app.g_2;
import androidx.fragment.app.n;

import com.kwai.library.widget.button.AlphaCompatTextView;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.common.Popup;
import com.torrotra.snaplaycoin.R;

import app.util7.ActivityContentHelper;
import app.util7.ResourceUtils;

/**
 * Builds the two-button popup view, styled from the attributes of styleAttr read by index through
 * R.styleable.PopupStyle.
 */
public class TwoButtonPopup implements PopupInterface.ViewStateCallback {
    /**
     * Shared horizontal padding for title, content and button row, from indices 9 (start) and 8
     * (end) with popup_horizontal_padding as default; 0 until createView styles the view.
     */
    public int paddingStart;
    public int paddingEnd;
    /**
     * Style resource used for obtainStyledAttributes; -1 skips all styling.
     */
    public final int styleAttr;

    public TwoButtonPopup(int defStyleRes, int styleRes) {
        styleAttr = styleRes;
    }

    /**
     * Horizontal buttons take width 0 and weight 1 and split the free width equally, e.g. 320px
     * inner width minus a 16px spacer leaves 152px each; vertical buttons fill the width with
     * space as top margin.
     */
    public final LinearLayout.LayoutParams createButtonParams(int orientation, int height, int space) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        if (orientation == LinearLayout.HORIZONTAL) {
            params.width = 0;
            params.weight = 1;
        } else {
            params.topMargin = space;
        }
        return params;
    }

    @Override
    public View createView(Popup popup, LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View root = ActivityContentHelper.inflate(inflater, R.layout.two_button_popup, viewGroup, false);
        // Returning here obtains no TypedArray, so no recycle is needed.
        if (styleAttr == -1) {
            return root;
        }
        final Context context = root.getContext();
        TypedArray typedArray = context.obtainStyledAttributes(styleAttr, R.styleable.PopupStyle);
        // read but not used
        typedArray.getResourceId(6, R.drawable.popup_background);
        paddingStart = typedArray.getDimensionPixelSize(9, ResourceUtils.getPixelSize(R.dimen.popup_horizontal_padding));
        // read but not used
        typedArray.getDimensionPixelSize(10, 0);
        paddingEnd = typedArray.getDimensionPixelSize(8, ResourceUtils.getPixelSize(R.dimen.popup_horizontal_padding));
        // Only bottom padding is taken from the style (index 7); the other sides become 0.
        root.setPadding(0, 0, 0, typedArray.getDimensionPixelSize(7, 0));
        ImageView iconImageView = root.findViewById(com.ralnetra.engine.R.id.icon);
        if (iconImageView != null) {
            // The margin is applied only when the params support margins, and re-set so the view
            // lays out again.
            if (iconImageView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                int value = typedArray.getDimensionPixelSize( 11, 0);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) iconImageView.getLayoutParams();
                marginLayoutParams.topMargin = value;
                iconImageView.setLayoutParams(marginLayoutParams);
            }
        }
        final TextView titleTextView = root.findViewById(com.ralnetra.engine.R.id.title);
        if (titleTextView != null) {
            // Makes link spans in the title tappable.
            titleTextView.setMovementMethod(LinkMovementMethod.getInstance());
            titleTextView.setTypeface(null, Typeface.BOLD);
            // Keeps the title bold across later layouts while the content view is visible.
            titleTextView.addOnLayoutChangeListener(new TitleBoldChangeListener(root));
            int color = typedArray.getColor(23, ActivityContentHelper.getColor(R.color.popup_title_text_color));
            int textSize = typedArray.getDimensionPixelSize(26, ResourceUtils.getPixelSize(R.dimen.popup_title_text_size));
            // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX applies the size
            // without further scaling.
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            titleTextView.setTextColor(color);
            // The title uses the same horizontal padding as the button row, keeping their edges
            // aligned.
            titleTextView.setPadding(paddingStart, 0, paddingEnd, 0);
            if (titleTextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                int value = typedArray.getDimensionPixelSize( 27, 0);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleTextView.getLayoutParams();
                layoutParams.topMargin = value;
                titleTextView.setLayoutParams(layoutParams);
            }
        }
        TextView contnetTextView = root.findViewById(com.ralnetra.engine.R.id.content);
        if (contnetTextView != null) {
            // Content styling reads indices 12, 15 and 16 and reuses the shared padding.
            int color = typedArray.getColor(12, ActivityContentHelper.getColor(R.color.popup_content_text_color));
            int textSize = typedArray.getDimensionPixelSize(15, ResourceUtils.getPixelSize(R.dimen.popup_content_text_size));
            contnetTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            contnetTextView.setTextColor(color);
            contnetTextView.setPadding(paddingStart, 0, paddingEnd, 0);
            if (contnetTextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                int value = typedArray.getDimensionPixelSize( 16, 0);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contnetTextView.getLayoutParams();
                layoutParams.topMargin = value;
                contnetTextView.setLayoutParams(layoutParams);
            }
        }
        LinearLayout buttonLayout = root.findViewById(R.id.button_layout);
        if (buttonLayout != null) {
            // Any children declared in the layout are removed so the row holds only the two
            // buttons added below.
            buttonLayout.removeAllViews();
            // Orientation defaults to HORIZONTAL when index 2 is not set.
            int orientation = typedArray.getInt( 2, LinearLayout.HORIZONTAL);
            float buttonSpacing = typedArray.getDimensionPixelSize( 0, ResourceUtils.getPixelSize(R.dimen.popup_button_spacing));
            int buttonHeight = typedArray.getDimensionPixelSize( 1, ResourceUtils.getPixelSize(R.dimen.popup_button_height));
            int negativeId = R.id.negative;
            int negativeBgResId = typedArray.getResourceId( 17, R.drawable.popup_button_background);
            int negativeTextColor = typedArray.getColor( 18, ActivityContentHelper.getColor(R.color.popup_negative_text_color));
            float negativeTextSize = typedArray.getDimensionPixelSize( 19, ResourceUtils.getPixelSize(R.dimen.popup_button_text_size));
            AlphaCompatTextView negative = new AlphaCompatTextView(buttonLayout.getContext());
            n.setUpButtonText(negative, negativeId, 1, Gravity.CENTER, negativeTextColor);
            g_2.styleButtonText(negative, 0, negativeTextSize, "sans-serif-medium", 0, negativeBgResId);
            int positiveId = R.id.positive;
            // The positive default background differs from the negative one's
            // popup_button_background.
            int positiveBgResId = typedArray.getResourceId( 20, R.drawable.popup_positive_button_background);
            int positiveTextColor = typedArray.getColor( 21, ActivityContentHelper.getColor(R.color.popup_positive_text_color));
            float positiveTextSize = typedArray.getDimensionPixelSize( 22, ResourceUtils.getPixelSize(R.dimen.popup_button_text_size));
            AlphaCompatTextView positive = new AlphaCompatTextView(buttonLayout.getContext());
            n.setUpButtonText(positive, positiveId, 1, Gravity.CENTER, positiveTextColor);
            g_2.styleButtonText(positive, 0, positiveTextSize, "sans-serif-medium", 0, positiveBgResId);
            // Set before branching, so the orientation checks inside the horizontal branch read
            // this value back.
            buttonLayout.setOrientation(orientation);
            buttonLayout.setPadding(paddingStart, 0, paddingEnd, 0);
            if (orientation == LinearLayout.HORIZONTAL) {
                // Horizontal order is negative, spacer of buttonSpacing width, positive.
                buttonLayout.addView(negative, createButtonParams(orientation, buttonHeight, 0));
                View space = new Space(buttonLayout.getContext());
                LinearLayout.LayoutParams params = null;
                if (buttonLayout.getOrientation() == LinearLayout.HORIZONTAL) {
                    params = new LinearLayout.LayoutParams((int) buttonSpacing, LinearLayout.LayoutParams.MATCH_PARENT);
                } else if (buttonLayout.getOrientation() == LinearLayout.VERTICAL) {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) buttonSpacing);
                }
                space.setLayoutParams(params);
                buttonLayout.addView(space);
                buttonLayout.addView(positive, createButtonParams(orientation, buttonHeight, 0));
            } else {
                // Vertical order puts positive on top with no margin and negative below it with
                // buttonSpacing as top margin; no dividers are added here.
                buttonLayout.addView(positive, createButtonParams(orientation, buttonHeight, 0));
                buttonLayout.addView(negative, createButtonParams(orientation, buttonHeight, (int) buttonSpacing));
            }
            if (buttonLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                // Top margin of the button row from index 3, default 0.
                int value = typedArray.getDimensionPixelSize( 3, 0);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) buttonLayout.getLayoutParams();
                layoutParams.topMargin = value;
                buttonLayout.setLayoutParams(layoutParams);
            }
        }
        // Recycled after the last read; the array must not be read after this.
        typedArray.recycle();
        return root;
    }

    /**
     * Nothing to release: the class holds only int fields.
     */
    @Override
    public void onViewDestroy(Popup popup) {
    }

}
