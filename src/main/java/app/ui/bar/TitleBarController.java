/*
 * Builds and updates the native title bar above a web page from parameters the page sends: the
 * center title, side buttons and the page style. Each button becomes a text view, a built-in icon
 * view or a network image view, depending on its view type and image value. Buttons that have a
 * role get a TitleButtonClickListener, which reports taps back to the page. setPageStyle styles
 * the title container, background and bottom border, then passes the same parameters to the status
 * bar manager, so one position value drives both bars.
 */
package app.ui.bar;

import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.internal.f_2;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;
import com.kwai.yoda.model.LaunchModelInternal;
import com.kwai.yoda.model.PageStyleParams;
import com.kwai.yoda.util.ColorUtils;
import com.kwai.yoda.view.YodaImageView;
import com.kwai.yoda.view.YodaTitleBar;
import com.kwai.yoda.view.YodaURLImageView;
import com.torrotra.snaplaycoin.R;

import java.util.Locale;

import app.core.AppServices;
import app.util7.ActivityContentHelper;
import app.webcontainer.ManagerProvider;
import app.webcontainer.StatusBarManager;
import app.webcontainer.TitleBarManager;

public class TitleBarController implements TitleBarManager {
    public YodaTitleBar titleBar;
    public View borderBottomLine;
    public View container;
    /**
     * Read by TitleButtonClickListener to reach the manager provider and to dispatch click events.
     */
    public YodaBaseWebView webView;
    public TitleBarController(View container, YodaBaseWebView webView) {
        this.container = container;
        // The container must hold title_bar and border_bottom_line views; findViewById returns
        // null for either one that is missing.
        this.titleBar = container.findViewById(R.id.title_bar);
        this.borderBottomLine = container.findViewById(R.id.border_bottom_line);
        // The web view's root view is searched separately from the container.
        SwipeRefreshLayout mSwipeLayout = webView.getRootView().findViewById(R.id.yoda_refresh_layout);
        this.webView = webView;
    }

    @Override
    public void setCenterButton(ButtonParams params) {
        if (titleBar == null) {
            f_2.logError(TitleBarController.class.getSimpleName(), "titlebar is NULL.");
        }

        // A center view with this id exists only after a first call has assigned it below, so
        // later calls skip construction and just reapply params.
        TextView centerTextView = titleBar.findViewById(ButtonParams.PositionId.CENTER.mPositionId);
        if (centerTextView == null) {
            Resources resources = titleBar.getContext().getResources();
            int defaultSize = ActivityContentHelper.getDimensionPixelSize(resources, R.dimen.a8a);
            int sidePadding = ActivityContentHelper.getDimensionPixelOffset(resources, R.dimen.a76);
            // Get default color values from resources.
            int buttonTintColor = ActivityContentHelper.getColor(resources, R.color.abx);
            int defaultTextColor = ActivityContentHelper.getColor(resources, R.color.aby);
            int backButtonSize = ActivityContentHelper.getDimensionPixelSize(resources, R.dimen.k6);
            int backIconId = ButtonParams.Icon.BACK.mIconId;

            // The setters run in order and later ones win: the text size ends as the a8a dimension
            // rather than k6, and the color ends as abx rather than aby.
            TextView textView = new TextView(titleBar.getContext());
            // Set default text color.
            textView.setTextColor(defaultTextColor);
            // Set default align to center.
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine();
            // Set default back button size.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, backButtonSize);
            // Set default side padding.
            textView.setPadding(sidePadding, 0, sidePadding, 0);
            // Set default title to null.
            textView.setText(null);
            // Set default center text size.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize);
            // Set default text color for the title.
            textView.setTextColor(buttonTintColor);
            // Set default ellipsize size.
            textView.setEllipsize(TextUtils.TruncateAt.END);

            // Params are applied before the view goes to the title bar, so a title or color from
            // the page overrides the defaults set above.
            applyButtonParams(textView, params);
            // Assigning the CENTER id is what lets the next call find this view instead of
            // building another one.
            textView.setId(ButtonParams.PositionId.CENTER.mPositionId);
            titleBar.setPageTitle(textView);
        } else {
            applyButtonParams(centerTextView, params);
        }
    }

    /** A left button is placed like any other: its button id names the slot. */
    @Override
    public void setLeftButton(ButtonParams buttonParams) {
        setRightButton(buttonParams);
    }

    @Override
    public void setRightButton(ButtonParams buttonParams) {
        try {
            // createButtonView returns null for an unknown view type; that null still reaches
            // addButton, and only the listener step below is skipped.
            View buttonWidget = createButtonView(buttonParams);
            titleBar.addButton(buttonParams.mButtonId, buttonWidget);

            // A title icon may have no click event.
            if (buttonWidget != null) {
                // With an empty role the new view gets no click handler, so taps reach no page
                // callback; a non-empty role routes taps through TitleButtonClickListener.
                if (TextUtils.isEmpty(buttonParams.mRole)) {
                    buttonWidget.setOnClickListener(null);
                } else {
                    TitleButtonClickListener buttonClick = new TitleButtonClickListener(this, buttonParams);
                    buttonWidget.setOnClickListener(buttonClick);
                }
            }
        } catch (RuntimeException e) {
            // Runtime failures, such as a null view type reaching the switch or a null image name
            // reaching the icon lookup, go to the app's runtime error handler; any other exception
            // is only logged.
            AppServices.handleRuntimeError(e);
        } catch (Exception e) {
            f_2.logError(TitleBarController.class.getSimpleName(), e.getMessage());
        }
    }

    public void hideButtonAt(ButtonParams buttonParams) {

        // The view is located by the button id's position id, the same id space setCenterButton
        // uses for the center slot.
        titleBar.hideButton(titleBar.findViewById(buttonParams.mButtonId.mPositionId));
    }

    /**
     * <p>
     * Applies the page style: the title bar's visibility and background color,
     * and the bottom line's color and visibility.
     * <p>
     * The "default" background color is {@link LaunchModelInternal#DEFAULT_BG_COLOR}.
     * The style is then forwarded to the status bar manager.
     * <p>
     *
     * @param pageStyleParams PageStyleParams
     */
    @Override
    public void setPageStyle(PageStyleParams pageStyleParams) {
        String visibility = pageStyleParams.mPosition;
        // "none" and "fixed" both hide the whole title container and "default" shows it; any other
        // value leaves the visibility as it was.
        if (!com.kwai.middleware.azeroth.utils.NullSafeStrings.isEmpty(visibility)) {
            switch (visibility) {
                case "none":
                case "fixed":
                    container.setVisibility(View.GONE);
                    break;
                case "default":
                    container.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        // Set title bar background color.
        String backgroundColor = pageStyleParams.mBackgroundColor;
        // A color string ColorUtils rejects leaves the previous background in place.
        if (!com.kwai.middleware.azeroth.utils.NullSafeStrings.isEmpty(backgroundColor)) {
            if (com.kwai.middleware.azeroth.utils.NullSafeStrings.equal(backgroundColor,
                    "default")) {
                titleBar.setBackgroundColor(
                        Color.parseColor(LaunchModelInternal.DEFAULT_BG_COLOR));
            } else if (ColorUtils.isColor(backgroundColor)) {
                titleBar.setBackgroundColor(Color.parseColor(backgroundColor));
            }
        }

        // Title bar bottom line's visibility and its color
        String borderBottomColor = pageStyleParams.mBorderBottomColor;
        if (!com.kwai.middleware.azeroth.utils.NullSafeStrings.isEmpty(borderBottomColor)) {
            // "transparent" and "default" both hide the line. Any other non-empty value shows it
            // but recolors it only when valid, so an invalid color shows the line in whatever
            // color it already had.
            if (com.kwai.middleware.azeroth.utils.NullSafeStrings.equal(borderBottomColor, "transparent") ||
                    com.kwai.middleware.azeroth.utils.NullSafeStrings.equal(borderBottomColor, "default")) {
                borderBottomLine.setVisibility(View.GONE);
            } else {
                borderBottomLine.setVisibility(View.VISIBLE);
                if (ColorUtils.isColor(borderBottomColor)) {
                    borderBottomLine.setBackgroundColor(Color.parseColor(borderBottomColor));
                }
            }
        }

        // Forwarded after the title bar is styled. The same object serves as the status bar
        // params, so for example position "fixed" hides the title container here and the status
        // spacer in the status bar manager.
        ManagerProvider managerProvider = webView.getManagerProvider();
        if (managerProvider != null) {
            StatusBarManager statusBarManager = managerProvider.getStatusBarManager();
            if (statusBarManager != null) {
                statusBarManager.updateStatusBar(pageStyleParams);
            }
        }
    }

    public View createButtonView(@NonNull ButtonParams buttonParams) {
        // A switch on a null string throws NullPointerException, which setRightButton catches;
        // unknown view types yield null.
        switch (buttonParams.mViewType) {
            case "textView":
                return createTextView(buttonParams);
            case "imageView":
                // Any image that is not an http or https URL is treated as the name of a built-in
                // icon.
                if (isValidNetworkCallURL(buttonParams.mImage)) {
                    return createUrlImageView(buttonParams);
                }
                return createImageView(buttonParams);
            default:
                return null;
        }
    }

    private View createTextView(ButtonParams buttonParams) {
        final Resources resources = titleBar.getContext().getResources();
        int defaultSize = ActivityContentHelper.getDimensionPixelSize(resources, R.dimen.a8a);
        int sidePadding = ActivityContentHelper.getDimensionPixelOffset(resources, R.dimen.a76);
        // Get default color values from resources.
        int buttonTintColor = ActivityContentHelper.getColor(resources, R.color.abx);
        int defaultTextColor = ActivityContentHelper.getColor(resources, R.color.aby);
        int backButtonSize = ActivityContentHelper.getDimensionPixelSize(resources, R.dimen.k6);
        int backIconId = ButtonParams.Icon.BACK.mIconId;

        // Text comes from mText, while applyButtonParams reads mTitle; the k6 size and aby color
        // set below are this view's only styling.
        String description = buttonParams.mText;
        try {
            // The parsed color is never applied: a text color that Color.parseColor rejects is
            // only reported and logged, and the view is still built.
            Color.parseColor(buttonParams.mTextColor);
        } catch (IllegalArgumentException e) {
            AppServices.handleRuntimeError(e);
            f_2.logError(TitleBarController.class.getSimpleName(), e.getMessage());
        }

        // Text view creator.
        TextView textView = new TextView(titleBar.getContext());
        // Set default text color.
        textView.setTextColor(defaultTextColor);
        // Set default align to center.
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        // Set default back button size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, backButtonSize);
        // Set default side padding.
        textView.setPadding(sidePadding, 0, sidePadding, 0);
        textView.setText(description);
        return textView;
    }

    private View createUrlImageView(ButtonParams buttonParams) {
        final Resources resources = titleBar.getContext().getResources();
        int defaultSize = ActivityContentHelper.getDimensionPixelSize(resources, R.dimen.a8a);
        int sidePadding = ActivityContentHelper.getDimensionPixelOffset(resources, R.dimen.a76);
        // Get default color values from resources.
        int buttonTintColor = ActivityContentHelper.getColor(resources, R.color.abx);
        int defaultTextColor = ActivityContentHelper.getColor(resources, R.color.aby);
        int backButtonSize = ActivityContentHelper.getDimensionPixelSize(resources, R.dimen.k6);
        int backIconId = ButtonParams.Icon.BACK.mIconId;

        String imageUrl = buttonParams.mImage;
        YodaURLImageView yodaURLImageView = new YodaURLImageView(titleBar.getContext());
        if (imageUrl == null) {
            // Without a URL the view gets no controller, so no image is loaded.
            yodaURLImageView.setController(null);
        } else {
            // Network images are loaded through Fresco.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).build();
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            // Passing the view's current controller lets Fresco reuse it instead of building a new
            // one.
            controllerBuilder.setOldController(yodaURLImageView.getController());
            controllerBuilder.setImageRequest(imageRequest);
            controllerBuilder.setControllerListener(null);
            yodaURLImageView.setController(controllerBuilder.build());
        }
        yodaURLImageView.setNormalUrl(imageUrl);
        yodaURLImageView.setSelectedUrl(imageUrl);
        yodaURLImageView.setBackgroundColor(Color.TRANSPARENT);

        return yodaURLImageView;
    }

    private View createImageView(ButtonParams buttonParams) {
        final Resources resources = titleBar.getContext().getResources();
        int defaultSize = ActivityContentHelper.getDimensionPixelSize(resources, R.dimen.a8a);
        int sidePadding = ActivityContentHelper.getDimensionPixelOffset(resources, R.dimen.a76);
        // Get default color values from resources.
        int buttonTintColor = ActivityContentHelper.getColor(resources, R.color.abx);
        int defaultTextColor = ActivityContentHelper.getColor(resources, R.color.aby);
        int backButtonSize = ActivityContentHelper.getDimensionPixelSize(resources, R.dimen.k6);
        int backIconId = ButtonParams.Icon.BACK.mIconId;

        int iconId;
        try {
            // Upper-cases the image name with Locale.US so the device locale cannot change
            // letters, then maps it to a built-in icon; for example "back" becomes BACK. An
            // unknown name throws and falls back to the back icon, and a null name throws
            // NullPointerException, which this catch does not handle.
            iconId = ButtonParams.Icon.valueOf(buttonParams.mImage.toUpperCase(Locale.US)).mIconId;
        } catch (IllegalArgumentException e) {
            AppServices.handleRuntimeError(e);
            iconId = backIconId;
            f_2.logError(TitleBarController.class.getSimpleName(), e.getMessage());
        }

        YodaImageView yodaImageView = new YodaImageView(titleBar.getContext());
        yodaImageView.setBackgroundColor(Color.TRANSPARENT);
        yodaImageView.setImageResource(iconId);

        return yodaImageView;
    }

    private boolean isValidNetworkCallURL(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "https".equals(scheme) || "http".equals(scheme);
    }

    public void applyButtonParams(TextView textView, ButtonParams buttonParams) {
        // An empty title keeps the view's current text.
        if (!com.kwai.middleware.azeroth.utils.NullSafeStrings.isEmpty(buttonParams.mTitle)) {
            textView.setText(buttonParams.mTitle);
        }
        if (!com.kwai.middleware.azeroth.utils.NullSafeStrings.isEmpty(buttonParams.mTextColor)) {
            // "default" takes the launch model's title color, and any other value applies only if
            // ColorUtils accepts it; in both cases an invalid color leaves the current text color.
            if (com.kwai.middleware.azeroth.utils.NullSafeStrings.equal(buttonParams.mTextColor, "default")) {
                if (ColorUtils.isColor(webView.getLaunchModel().getTitleColor())) {
                    textView.setTextColor(Color.parseColor(webView.getLaunchModel().getTitleColor()));
                }
            } else {
                if (ColorUtils.isColor(buttonParams.mTextColor)) {
                    textView.setTextColor(Color.parseColor(buttonParams.mTextColor));
                }
            }
        }
    }
}
