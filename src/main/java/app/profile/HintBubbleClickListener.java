/*
 * Click handler that shows a hint bubble anchored to the fragment's game question-mark view, then
 * logs a MY_WALLET "hint" event. It fills a BubbleBuilder with text, widths and an arrow, and sets
 * shared static layout ids. It then picks a style resource by side and reads that style's
 * attributes into a BubbleStyleApplier. The style's position can override the side before the
 * bubble is created and shown.
 */
package app.profile;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.facebook.internal.BubbleLayoutIds;
import com.kwai.library.widget.popup.bubble.Bubble;
import com.kwai.library.widget.popup.common.WidgetUtils;
import com.torrotra.prirobex.pages.profile.ProfileFragment;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.autolog.AutoLogHelper;

import app.popup.BubbleBuilder;
import app.popup.BubbleColors;
import app.res.Styleable;
import app.util7.ActivityContentHelper;
import bubble.popup.BubbleColor;
import bubble.popup.BubbleContentFactory;
import bubble.popup.BubbleSide;
import ui.bubble.BubbleStyleApplier;

public final class HintBubbleClickListener implements View.OnClickListener {
    public final ProfileFragment profileFragment;

    public HintBubbleClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onClick(View v) {
        AutoLogHelper.logViewOnClick(v);
        ProfileFragment profileFragment2 = this.profileFragment;
        FragmentActivity activity = profileFragment2.getActivity();
        // With no activity (fragment not attached) nothing is shown, yet the click is still logged
        // at the end.
        if (activity != null) {
            BubbleBuilder builder = new BubbleBuilder(activity);
            builder.color = BubbleColors.DEFAULT;
            View anchorView = profileFragment2.gameQuestionMarkView;
            builder.anchorView = anchorView;
            // The text comes from string resource al9; dpToPx turns the 15 and 282 dp sizes into
            // pixels for the current display.
            builder.text = ActivityContentHelper.getString(R.string.al9);
            builder.textGravity = 3;
            builder.minWidth = WidgetUtils.dpToPx(15.0F);
            builder.width = WidgetUtils.dpToPx(282.0F);
            BubbleSide side = BubbleSide.BOTTOM;
            builder.showArrow = true;
            // BOTTOM is only the provisional position; builder.position is reassigned below to
            // resolvedSide.
            builder.position = side;
            // Defaults to LEFT unless the style below provides a position
            BubbleSide resolvedSide = BubbleSide.LEFT;
            // side is BOTTOM here, so this test fails and textGravity keeps the value 3.
            if (side == resolvedSide || side == BubbleSide.RIGHT) {
                builder.textGravity = 8388611;
            }
            // These static fields are shared state, and they are written again on every click
            // before create() runs.
            BubbleLayoutIds.bubbleLayoutRes = R.layout.ax;
            BubbleLayoutIds.textLayoutRes = R.layout.az;
            BubbleLayoutIds.contentLayoutRes = R.layout.ay;
            BubbleLayoutIds.arrowLayoutRes = R.layout.aw;
            // Pick the style resource for the bubble's side and color
            int styleRes;
            // styleRes is picked from the side by one of two switch tables; for BOTTOM they give
            // a4p or a4l, and any side not listed falls back to a4q.
            if (BubbleColor.BLACK == BubbleColor.WHITE) {
                switch (side) {
                    case TOP:
                        styleRes = R.style.a4s;
                        break;
                    case RIGHT:
                        styleRes = R.style.a4r;
                        break;
                    case BOTTOM:
                        styleRes = R.style.a4p;
                        break;
                    default:
                        styleRes = R.style.a4q;
                        break;
                }
            } else {
                switch (side) {
                    case TOP:
                        styleRes = R.style.a4o;
                        break;
                    case LEFT:
                        styleRes = R.style.a4m;
                        break;
                    case RIGHT:
                        styleRes = R.style.a4n;
                        break;
                    case BOTTOM:
                        styleRes = R.style.a4l;
                        break;
                    default:
                        styleRes = R.style.a4q;
                        break;
                }
            }
            Context context = builder.activity;
            // Indices 0 to 4 follow Styleable.BUBBLE; each read returns its default (ordinal 0,
            // size -1, colors -1, dimension -1.0F) when the style lacks that attribute.
            TypedArray array = context.obtainStyledAttributes(styleRes, Styleable.BUBBLE);
            BubbleSide stylePosition = BubbleSide.fromOrdinal(array.getInt(1, 0));
            int dimensionPixelSize = array.getDimensionPixelSize(2, -1);
            int color = array.getColor(0, -1);
            int color1 = array.getColor(3, -1);
            float dimension = array.getDimension(4, -1.0F);
            BubbleStyleApplier.StyleParams styleParams = new BubbleStyleApplier.StyleParams(stylePosition, dimensionPixelSize, color, color1, dimension);
            // recycle() comes only after every read, because the TypedArray must not be used once
            // it has been returned.
            array.recycle();
            BubbleSide paramsPosition = styleParams.position;
            // A non-null style position replaces the LEFT default, so the final side comes from
            // the style rather than from BOTTOM above.
            if (paramsPosition != null) {
                resolvedSide = paramsPosition;
            }
            builder.position = resolvedSide;
            BubbleStyleApplier styleApplier = new BubbleStyleApplier(styleParams);
            builder.styles.add(styleApplier);
            // The content factory is built with the same resolvedSide that was assigned to
            // builder.position.
            builder.contentFactory = new BubbleContentFactory(resolvedSide);
            // create() is cast to Bubble so that show() can be called on it.
            Bubble bubble = (Bubble) builder.create();
            bubble.show();
        }
        this.profileFragment.logEventWithButton("MY_WALLET", "hint");
    }
}
