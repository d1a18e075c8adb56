/*
 * Inflates a three-button popup layout and, unless styleAttr is -1, restyles its icon, title,
 * content and button row from one TypedArray read against R.styleable.PopupStyle, each attribute
 * fetched by index with a resource default. createView fills the padding fields as it goes, and
 * paddingStart and paddingEnd, read early, are reused later to pad the button row, so that read
 * must come first. The button row is emptied and rebuilt with three AlphaCompatTextView buttons,
 * set either side by side with a spacer or stacked under 2px divider views, and createButtonParams
 * sizes each button. The TypedArray is recycled before the root is returned.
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
 * Builds the three-button popup view, styling it from the attributes of styleAttr read by index
 * through R.styleable.PopupStyle.
 */
public class ThreeButtonPopup implements PopupInterface.ViewStateCallback {
    /**
     * Horizontal padding of the button row, taken from index 9 (start) and 8 (end) with
     * popup_horizontal_padding as default; stays 0 until createView runs with a real style.
     */
    public int paddingStart;
    public int paddingEnd;
    /**
     * Title padding, set only when the layout has a title view; indices 25 and 24.
     */
    public int titlePaddingStart;
    public int titlePaddingEnd;
    /**
     * Content padding, set only when the layout has a content view; indices 14 and 13.
     */
    public int contentPaddingStart;
    public int contentPaddingEnd;
    /**
     * Style resource handed to obtainStyledAttributes; -1 makes createView return the layout
     * unstyled.
     */
    public final int styleAttr;

    public ThreeButtonPopup(int defStyleRes, int styleRes) {
        styleAttr = styleRes;
    }

    /**
     * Horizontal buttons get width 0 and weight 1, so they split the width left after padding and
     * spacer equally, e.g. 300px inner width minus a 12px spacer gives three buttons of 96px;
     * vertical buttons fill the width and use space as their top margin.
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
        // Inflated with attachToRoot false, so the popup library attaches the returned root
        // itself.
        View root = ActivityContentHelper.inflate(inflater, R.layout.three_button_popup, viewGroup, false);
        // No TypedArray is obtained on this path, so nothing needs recycling.
        if (styleAttr == -1) {
            return root;
        }
        final Context context = root.getContext();
        // Every read below indexes into PopupStyle; an attribute the style does not set falls back
        // to the given default.
        TypedArray typedArray = context.obtainStyledAttributes(styleAttr, R.styleable.PopupStyle);
        // read but not used
        typedArray.getResourceId(6, R.drawable.popup_background);
        paddingStart = typedArray.getDimensionPixelSize(9, ResourceUtils.getPixelSize(R.dimen.popup_horizontal_padding));
        // read but not used
        typedArray.getDimensionPixelSize(10, 0);
        paddingEnd = typedArray.getDimensionPixelSize(8, ResourceUtils.getPixelSize(R.dimen.popup_horizontal_padding));
        // Only bottom padding comes from the style (index 7); the other three sides are forced to
        // 0.
        root.setPadding(0, 0, 0, typedArray.getDimensionPixelSize(7, 0));
        ImageView iconImageView = root.findViewById(com.ralnetra.engine.R.id.icon);
        if (iconImageView != null) {
            // The top margin is applied only when the icon's params support margins;
            // setLayoutParams is called again so the change triggers a new layout.
            if (iconImageView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                int value = typedArray.getDimensionPixelSize( 11, 0);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) iconImageView.getLayoutParams();
                marginLayoutParams.topMargin = value;
                iconImageView.setLayoutParams(marginLayoutParams);
            }
        }
        final TextView titleTextView = root.findViewById(com.ralnetra.engine.R.id.title);
        if (titleTextView != null) {
            // LinkMovementMethod lets link spans in the title text respond to taps.
            titleTextView.setMovementMethod(LinkMovementMethod.getInstance());
            titleTextView.setTypeface(null, Typeface.BOLD);
            // The listener keeps the title bold on later layouts while the content view is
            // visible.
            titleTextView.addOnLayoutChangeListener(new TitleBoldListener(root));
            int color = typedArray.getColor(23, ActivityContentHelper.getColor(R.color.popup_title_text_color));
            int textSize = typedArray.getDimensionPixelSize(26, ResourceUtils.getPixelSize(R.dimen.popup_title_text_size));
            titlePaddingStart = typedArray.getDimensionPixelSize(25, ResourceUtils.getPixelSize(R.dimen.popup_horizontal_padding));
            titlePaddingEnd = typedArray.getDimensionPixelSize(24, ResourceUtils.getPixelSize(R.dimen.popup_horizontal_padding));
            // Sizes come back from getDimensionPixelSize already in pixels, so COMPLEX_UNIT_PX
            // stops them being scaled a second time.
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            titleTextView.setTextColor(color);
            titleTextView.setPadding(titlePaddingStart, 0, titlePaddingEnd, 0);
            if (titleTextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                // Title top margin from index 27, default 0.
                int value = typedArray.getDimensionPixelSize( 27, 0);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleTextView.getLayoutParams();
                layoutParams.topMargin = value;
                titleTextView.setLayoutParams(layoutParams);
            }
        }
        TextView contnetTextView = root.findViewById(com.ralnetra.engine.R.id.content);
        if (contnetTextView != null) {
            // Content styling mirrors the title's but uses indices 12 to 16 and no bold or link
            // handling.
            int color = typedArray.getColor(12, ActivityContentHelper.getColor(R.color.popup_content_text_color));
            int textSize = typedArray.getDimensionPixelSize(15, ResourceUtils.getPixelSize(R.dimen.popup_content_text_size));
            contentPaddingStart = typedArray.getDimensionPixelSize(14, ResourceUtils.getPixelSize(R.dimen.popup_horizontal_padding));
            contentPaddingEnd = typedArray.getDimensionPixelSize(13, ResourceUtils.getPixelSize(R.dimen.popup_horizontal_padding));
            contnetTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            contnetTextView.setTextColor(color);
            contnetTextView.setPadding(contentPaddingStart, 0, contentPaddingEnd, 0);
            if (contnetTextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                int value = typedArray.getDimensionPixelSize( 16, 0);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contnetTextView.getLayoutParams();
                layoutParams.topMargin = value;
                contnetTextView.setLayoutParams(layoutParams);
            }
        }
        LinearLayout buttonLayout = root.findViewById(R.id.button_layout);
        if (buttonLayout != null) {
            // Clearing first means any children declared in the layout are dropped and each
            // createView call starts from an empty row.
            buttonLayout.removeAllViews();
            int orientation = typedArray.getInt( 2, LinearLayout.HORIZONTAL);
            // Spacing is read as int pixels and cast back to int wherever it is used as a size.
            float buttonSpacing = typedArray.getDimensionPixelSize( 0, ResourceUtils.getPixelSize(R.dimen.popup_button_spacing));
            int buttonHeight = typedArray.getDimensionPixelSize( 1, ResourceUtils.getPixelSize(R.dimen.popup_button_height));
            int negativeId = R.id.negative;
            int negativeBgResId = typedArray.getResourceId( 17, R.drawable.popup_button_background);
            int negativeTextColor = typedArray.getColor( 18, ActivityContentHelper.getColor(R.color.popup_negative_text_color));
            float negativeTextSize = typedArray.getDimensionPixelSize( 19, ResourceUtils.getPixelSize(R.dimen.popup_button_text_size));
            AlphaCompatTextView negative = new AlphaCompatTextView(buttonLayout.getContext());
            n.setUpButtonText(negative, negativeId, 1, Gravity.CENTER, negativeTextColor);
            g_2.styleButtonText(negative, 0, negativeTextSize, "sans-serif-medium", 0, negativeBgResId);
            int extralResId = R.id.extra;
            // The extra button reads the same indices 17 to 19 as the negative one, so the two
            // share background, color and size.
            int extrelBgResId = typedArray.getResourceId( 17, R.drawable.popup_button_background);
            int extrelTextColor = typedArray.getColor( 18, ActivityContentHelper.getColor(R.color.popup_negative_text_color));
            float extrelTextSize = typedArray.getDimensionPixelSize( 19, ResourceUtils.getPixelSize(R.dimen.popup_button_text_size));
            AlphaCompatTextView extre = new AlphaCompatTextView(buttonLayout.getContext());
            n.setUpButtonText(extre, extralResId, 1, Gravity.CENTER, extrelTextColor);
            g_2.styleButtonText(extre, 0, extrelTextSize, "sans-serif-medium", 0, extrelBgResId);
            int positiveId = R.id.positive;
            // Positive button styling comes from indices 20 to 22.
            int positiveBgResId = typedArray.getResourceId( 20, R.drawable.popup_button_background);
            int positiveTextColor = typedArray.getColor( 21, ActivityContentHelper.getColor(R.color.popup_positive_text_color));
            float positiveTextSize = typedArray.getDimensionPixelSize( 22, ResourceUtils.getPixelSize(R.dimen.popup_button_text_size));
            AlphaCompatTextView positive = new AlphaCompatTextView(buttonLayout.getContext());
            n.setUpButtonText(positive, positiveId, 1, Gravity.CENTER, positiveTextColor);
            g_2.styleButtonText(positive, 0, positiveTextSize, "sans-serif-medium", 0, positiveBgResId);
            // Orientation is set before the branch, so the checks inside the horizontal branch
            // read back the value chosen here.
            buttonLayout.setOrientation(orientation);
            buttonLayout.setPadding(paddingStart, 0, paddingEnd, 0);
            // Horizontal order is negative, spacer, extra, positive; the single spacer sits only
            // between negative and extra.
            if (orientation == LinearLayout.HORIZONTAL) {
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
                buttonLayout.addView(extre, createButtonParams(orientation, buttonHeight, 0));
                buttonLayout.addView(positive, createButtonParams(orientation, buttonHeight, 0));
            } else {
                // vertical: each button is preceded by a 2px divider line
                int firstLbbResId = typedArray.getResourceId( 4, R.drawable.popup_button_background);
                View firstLineView = new View(buttonLayout.getContext());
                // Divider ids let other code find a line by id.
                firstLineView.setId(R.id.first_button_line);
                firstLineView.setBackgroundResource(firstLbbResId);
                // Divider height is a fixed 2 pixels, not converted from dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                firstLineView.setLayoutParams(layoutParams);
                buttonLayout.addView(firstLineView);
                // Vertical order is positive, negative, extra, each under a divider; only the last
                // two get buttonSpacing as top margin, e.g. height 48 and spacing 8 give
                // 2+48+2+8+48+2+8+48 = 166px.
                buttonLayout.addView(positive, createButtonParams(orientation, buttonHeight, 0));
                int secondLbbResId = typedArray.getResourceId( 4, R.drawable.popup_button_background);
                View secondLineView = new View(buttonLayout.getContext());
                secondLineView.setId(R.id.second_button_line);
                secondLineView.setBackgroundResource(secondLbbResId);
                secondLineView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
                buttonLayout.addView(secondLineView);
                buttonLayout.addView(negative, createButtonParams(orientation, buttonHeight, (int) buttonSpacing));
                int thirdLbbResId = typedArray.getResourceId( 4, R.drawable.popup_button_background);
                View thirdLineView = new View(buttonLayout.getContext());
                thirdLineView.setId(R.id.third_button_line);
                thirdLineView.setBackgroundResource(thirdLbbResId);
                thirdLineView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
                buttonLayout.addView(thirdLineView);
                buttonLayout.addView(extre, createButtonParams(orientation, buttonHeight, (int) buttonSpacing));
            }
            if (buttonLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                // Top margin of the whole button row from index 3, default 0.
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
