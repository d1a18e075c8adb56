/*
 * Shows a screen with a tips text, an upgrade action button and a game center button, whose
 * content comes from a FrogGameDisableInfo. showUpgradeInfo fills the tips and picks an
 * update-page or error-page style for the game center button. setGameCenterButton then decides
 * from buttonText and buttonSubText whether that button shows, and reports it through the
 * listener. marketUri starts as the store details page for this package and is replaced by the
 * info's scheme when that scheme does not contain marketUrlPrefix.
 */
package com.kwai.frog.game.ztminigame.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrario.oversea.game.PrirobexMainPlugin;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.data.FrogGameDisableInfo;
import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.AppUtils2;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import app.util7.ActivityContentHelper;

import game.ui.GameCenterClickListener;
import game.ui.RetryClickListener;

public class FrogVersionUpgradeView extends ConstraintLayout {
    /**
     * Built once at class load from the main plugin's route prefix; schemes containing it leave
     * marketUri at its default.
     */
    public static final String marketUrlPrefix;

    static {
        marketUrlPrefix = PluginManager.get(PrirobexMainPlugin.class).getAppRoutePrefix() + "tellefen/market";
    }

    public FrogLoadingView.FrogLoadingResultListener resultListener;
    public ImageView upgradeIcon;
    public TextView disableTipsView;
    public TextView actionButton;
    public TextView gameCenterButton;
    /**
     * Tag and page name for the style last chosen in setGotoCenterBtnProminent.
     */
    public String gameCenterTag;
    public String pageType;
    /**
     * Set directly by callers. Both this and buttonSubText must be non-empty before
     * showUpgradeInfo runs for the game center button to appear; buttonSubText is only checked
     * here, never displayed.
     */
    public String buttonText;
    public String buttonSubText;
    public Uri marketUri;
    public Context context;
    public ViewPager2 displayViewPager;

    public ViewPager2 getDisplayViewPager() {
        return displayViewPager;
    }

    public FrogVersionUpgradeView(Context context) {
        this(context, null);
    }

    public FrogVersionUpgradeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrogVersionUpgradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        ActivityContentHelper.inflateInto(LayoutInflater.from(context), R.layout.dz, this);
        setPadding(0, 0, 0, AppUtils2.dip2px(getContext(), 60.0f));
        upgradeIcon = findViewById(R.id.iv_upgrade_icon);
        disableTipsView = findViewById(R.id.tv_upgrade_view);
        actionButton = findViewById(R.id.tv_upgrade_action_view);
        gameCenterButton = findViewById(R.id.tv_goto_game_center);
        displayViewPager = findViewById(R.id.view_pager_display_space);
        actionButton.setOnClickListener(new RetryClickListener(this, context));
        gameCenterButton.setOnClickListener(new GameCenterClickListener(this));
        // Default upgrade target for the host package, which showUpgradeInfo may replace.
        marketUri = Uri.parse("market://details?id=" + context.getPackageName());
        setClickable(true);
        setBackgroundColor(Color.WHITE);
    }

    public void setListener(FrogLoadingView.FrogLoadingResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * The prominent style marks the error page and the plain style the update page. Each sets
     * background, text color, icon, tag and page type, then re-evaluates the button. Nothing
     * happens if the button, icon, context or resources are null.
     */
    private void setGotoCenterBtnProminent(boolean prominent) {
        if (gameCenterButton != null && upgradeIcon != null
                && context != null && context.getResources() != null) {
            if (prominent) {
                gameCenterButton.setBackground(ActivityContentHelper.getDrawable(context.getResources(), R.drawable.bgp));
                gameCenterButton.setTextColor(ActivityContentHelper.getColor(context.getResources(), R.color.aai));
                upgradeIcon.setImageResource(R.drawable.lh);
                gameCenterTag = "error_page--game_center";
                pageType = "error_page";
                setGameCenterButton(gameCenterButton, "error_page");
            } else {
                gameCenterButton.setBackground(context.getDrawable(R.drawable.bgs));
                gameCenterButton.setTextColor(ActivityContentHelper.getColor(context.getResources(), R.color.lh));
                upgradeIcon.setImageResource(R.drawable.lg);
                gameCenterTag = "update_page--game_center";
                pageType = "update_page";
                setGameCenterButton(gameCenterButton, "update_page");
            }
        }
    }
    /**
     * With tips present, a guide button text shows the action button, uses the plain game center
     * style and reports update_app. Without that text the action button is hidden and the style is
     * prominent. Null info or empty tips keep the old tips text and use the prominent style.
     */
    public void showUpgradeInfo(FrogGameDisableInfo info) {
        if (info != null && !TextUtils.isEmpty(info.disableTips)) {
            disableTipsView.setText(info.disableTips);
            if (!TextUtils.isEmpty(info.guideButtonText)) {
                actionButton.setVisibility(VISIBLE);
                actionButton.setText(info.guideButtonText);
                setGotoCenterBtnProminent(false);
                if (resultListener != null) {
                    resultListener.reportBtnDig("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_CLICK_AREA", 1, "update_app");
                }
            } else {
                actionButton.setVisibility(GONE);
                setGotoCenterBtnProminent(true);
            }
            ZtGameLog.d("TelleFenVersionUpgradeView", " checkoutShowUpgradeView Disable" + info.disableTips);
            // A custom scheme replaces marketUri only when it does not contain the app's own
            // market route.
            if (!TextUtils.isEmpty(info.guideActionScheme) && !info.guideActionScheme.contains(marketUrlPrefix)) {
                marketUri = Uri.parse(info.guideActionScheme);
            }
        } else {
            setGotoCenterBtnProminent(true);
            ZtGameLog.d("TelleFenVersionUpgradeView", " checkoutShowUpgradeView is null");
        }
    }

    /**
     * Reports differ by page: update_page sends the game_center click-area event, and any other
     * page sends the game center enter event with no button name. The key label is swapped for a
     * string resource, as in the loading view.
     */
    public final void setGameCenterButton(TextView view, String pageType) {
        if (TextUtils.isEmpty(buttonText) || TextUtils.isEmpty(buttonSubText)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            if ("update_page".equals(pageType)) {
                if (resultListener != null) {
                    resultListener.reportBtnDig("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_CLICK_AREA", 1, "game_center");
                }
            } else if (resultListener != null) {
                resultListener.reportBtnDig("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_CENTER_ENTER_BUTTON", 1, null);
            }
            if ("k_409086".equals(buttonText)) {
                view.setText(getContext().getText(R.string.bvx));
            } else {
                view.setText(buttonText);
            }
        }
    }

}
