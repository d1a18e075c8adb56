/*
 * Capsule view with more, close and optional home buttons shown over a running mini game. The
 * constructor inflates the layout, reads a theme attribute to choose light or dark drawables and
 * tints, keeps the home icon hidden, and routes all three buttons to onClick. onClick forwards
 * each tap to the CloseAndMoreOnClickListener. For "more", it also opens a TelleFenMoreDialog that
 * is given copies of the current flags. For "close", it either leaves exiting to the listener's
 * common dialog, shows a once-a-day retain dialog while startup has not succeeded, or calls
 * onCloseClick directly. The setters must run before the taps they affect, because their values
 * are read only at click time.
 */
package com.velbeno.gifshow.minigame.tellefen.view;

import aegon.chrome.base.LogStringBuilder;

import intercept.InterceptStartCallback;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.device2.DeviceUtils;

import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.BizUtils;
import com.kwai.frog.game.combus.utils.StringUtils;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.utility.AppUtils2;

import res.ColorResources;

import app.device.DeviceInfo2;

import tellefen.GameLogHelper;

import java.util.HashMap;

import app.frog.launch.EventStateMachineManager;
import app.frog.launch.GameStartupState;
import app.frog.launch.GameStartupStatus;

import inflater.ViewInflater;

import tellefen.ui.CloseViewClickListener;

import dialog.DialogPopup;
import dialog.DialogPopupUtil;

public class TelleFenCloseAndMoreView extends ConstraintLayout implements View.OnClickListener {
    public interface CloseAndMoreOnClickListener {
        void onMoreClick();
        void onCloseClick();
        void onRefreshGame();
        void onSettingClick();
        void onShareToFriends();
        void onPublishAlbumVideo();
        void onAddDesktop();
        void onAboutClick();
        void onClickClosePoint();
        void onCancel();
        boolean shouldShowExitCommonDialog();
        void onHomeClick(String schema);
        void onHomeIconShow(String schema);
        void digDialogShow(String eventName, HashMap<String, Object> param);
        void digDialogClick(String eventName, HashMap<String, Object> param);
    }

    public final ImageView closeIcon;
    public final ImageView moreIcon;
    public final ImageView homeIcon;
    public final View closeMoreLayout;
    /**
     * When true, the close button skips the retain dialog and goes straight to onCloseClick.
     */
    public boolean exitDialogShown;
    public boolean landScapeGame;
    public boolean adapterChatroomUi;
    public String appId = "";
    public final Activity activity;
    public CloseAndMoreOnClickListener closeAndMoreListener;
    /**
     * Defaults to true. While it is false, closing never defers to the listener's common exit
     * dialog, and the more dialog receives false.
     */
    public boolean isGameReady = true;
    public String gameCenterSchema;
    /**
     * Fixed 74 by 32 dp capsule size, converted to pixels once when the class loads, using the
     * host application's display metrics.
     */
    public static final int closeMoreWidth = AppUtils2.dip2px(DeviceInfo2.getHostInterface().getApplication(), 74.0F);
    public static final int closeMoreHeight = AppUtils2.dip2px(DeviceInfo2.getHostInterface().getApplication(), 32.0F);

    public void setAdapterChatroomUi(boolean isAdapterChatroomUi) {
        adapterChatroomUi = isAdapterChatroomUi;
    }

    public void setCloseAndMoreOnClickListener(CloseAndMoreOnClickListener closeAndMoreListener) {
        this.closeAndMoreListener = closeAndMoreListener;
    }

    public void setGameCenterSchema(String schema) {
        gameCenterSchema = schema;
    }

    public void setGameId(String gameId) {
        StringUtils.getStringNotNull(gameId);
    }

    public void setIsGameReady(boolean b) {
        isGameReady = b;
    }

    /**
     * While the game loads, the capsule is shown dimmed; it is shown in full once the game is
     * ready.
     */
    public void showLoading(boolean loading) {
        closeMoreLayout.setAlpha(loading ? 0.5F : 1.0F);
    }

    public void setLandScapeGame(boolean landScapeGame) {
        this.landScapeGame = landScapeGame;
    }

    public void setAppId(String appId) {
        ZtGameLog.d("TelleFenCloseAndMoreView", "setAppId: " + appId);
        this.appId = appId;
    }

    public void setEid(String eid) {
        ZtGameLog.d("TelleFenCloseAndMoreView", LogStringBuilder.newBuilder("setEid: ").append(eid).toString());
    }

    /**
     * onHomeIconShow fires only when the icon becomes visible and a listener is set. The capsule
     * width is reset to closeMoreWidth in both cases; if there are no layout params yet, new ones
     * are created with closeMoreHeight as well.
     */
    public void setHomeIconVisible(boolean visible) {
        if (visible && closeAndMoreListener != null) {
            closeAndMoreListener.onHomeIconShow(gameCenterSchema);
        }
        homeIcon.setVisibility(visible ? VISIBLE : GONE);
        if (closeMoreLayout.getLayoutParams() == null) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(closeMoreWidth, closeMoreHeight);
            closeMoreLayout.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = closeMoreLayout.getLayoutParams();
            lp.width = closeMoreWidth;
            closeMoreLayout.setLayoutParams(lp);
        }
    }

    public TelleFenCloseAndMoreView(Activity activity) {
        super(activity, null, 0);
        this.activity = activity;
        // With a null attribute set, the values come from the activity's theme. The array is
        // recycled only after the theme value has been read.
        TypedArray typedArray = activity.obtainStyledAttributes(null, DeviceUtils.closeAndMoreAttrs);
        ViewInflater.inflate(this.getContext(), R.layout.id, this);
        // A theme value of 1 selects the light drawables and tints; any other value, including the
        // default 0, selects the dark ones.
        int themeValue = typedArray.getInt(0, 0);
        this.closeIcon = this.findViewById(R.id.iv_close_view_close_and_more);
        this.moreIcon = this.findViewById(R.id.iv_more_view_close_and_more);
        applyTheme(themeValue == 1);
        this.homeIcon = this.findViewById(R.id.iv_home_view_close_and_more);
        this.closeMoreLayout = this.findViewById(R.id.cr_close_more_layout);
        setHomeIconVisible(false);
        typedArray.recycle();
        View moreView = findViewById(R.id.v_more_view_close_and_more);
        View closeView = findViewById(R.id.v_more_view_close_and_close);
        moreView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        this.homeIcon.setOnClickListener(this);
    }

    /**
     * Swaps the capsule background, both button backgrounds, and the icon tints between two
     * resource sets; the home icon also gets its own background. Icons are tinted through their
     * current drawables, so each icon must already have one.
     */
    public void applyTheme(boolean isLight) {
        if (!isLight) {
            View background = findViewById(R.id.v_more_close_bg);
            Object lock = ColorResources.LOCK;
            background.setBackground(ColorResources.DrawableResources.getDrawable(this.activity, R.drawable.bfg));
            findViewById(R.id.v_more_view_close_and_more).setBackground(ColorResources.DrawableResources.getDrawable(this.activity, R.drawable.bge));
            findViewById(R.id.v_more_view_close_and_close).setBackground(ColorResources.DrawableResources.getDrawable(this.activity, R.drawable.bgg));
            if (this.closeIcon != null) {
                this.closeIcon.getDrawable().setTint(ColorResources.getColor(this.activity, R.color.aaq));
            }
            if (this.moreIcon != null) {
                this.moreIcon.getDrawable().setTint(ColorResources.getColor(this.activity, R.color.aaq));
            }
            if (this.homeIcon != null) {
                this.homeIcon.setBackground(ColorResources.DrawableResources.getDrawable(this.activity, R.drawable.bgc));
                this.homeIcon.getDrawable().setTint(ColorResources.getColor(this.activity, R.color.aaq));
            }
        } else {
            View background = findViewById(R.id.v_more_close_bg);
            Object lock = ColorResources.LOCK;
            background.setBackground(ColorResources.DrawableResources.getDrawable(this.activity, R.drawable.bfh));
            findViewById(R.id.v_more_view_close_and_more).setBackground(ColorResources.DrawableResources.getDrawable(this.activity, R.drawable.bgf));
            findViewById(R.id.v_more_view_close_and_close).setBackground(ColorResources.DrawableResources.getDrawable(this.activity, R.drawable.bgh));
            if (this.closeIcon != null) {
                this.closeIcon.getDrawable().setTint(ColorResources.getColor(this.activity, R.color.j5));
            }
            if (this.moreIcon != null) {
                this.moreIcon.getDrawable().setTint(ColorResources.getColor(this.activity, R.color.j5));
            }
            if (this.homeIcon != null) {
                this.homeIcon.setBackground(ColorResources.DrawableResources.getDrawable(this.activity, R.drawable.bgd));
                this.homeIcon.getDrawable().setTint(ColorResources.getColor(this.activity, R.color.j5));
            }
        }
    }

    @Override
    public void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        int viewId = view.getId();
        // onMoreClick is reported on every tap, but the dialog opens only if the previous tap was
        // at least 1500 ms earlier, and only inside a FragmentActivity.
        if (viewId == R.id.v_more_view_close_and_more) {
            if (closeAndMoreListener != null) {
                closeAndMoreListener.onMoreClick();
            }
            if (!BizUtils.isFastDoubleClick(1500)) {
                Activity context = GameLogHelper.findActivity(getContext());
                if (context != null) {
                    TelleFenMoreDialog moreDialog = new TelleFenMoreDialog();
                    // The flags and listener are copied into the dialog when it opens, so later
                    // setter calls do not change a dialog that is already showing.
                    moreDialog.adapterChatroomUi = adapterChatroomUi;
                    moreDialog.landScapeGame = landScapeGame;
                    moreDialog.isGameReady = isGameReady;
                    moreDialog.onClickListener = closeAndMoreListener;
                    if (context instanceof FragmentActivity) {
                        moreDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "TelleFenMoreDialog");
                    }
                }
            }
        } else if (viewId == R.id.v_more_view_close_and_close) {
            // Fast repeat taps on close are dropped before the listener hears anything.
            if (BizUtils.isFastDoubleClick()) {
                return;
            }
            if (closeAndMoreListener != null) {
                closeAndMoreListener.onClickClosePoint();
                // The local exit path runs when the game is not ready or the listener declines to
                // show its common dialog. Otherwise this view only logs, and the close is left to
                // the listener.
                if (!isGameReady || !closeAndMoreListener.shouldShowExitCommonDialog()) {
                    // The retain dialog is considered only if it has not been shown and game
                    // startup has not yet succeeded.
                    if (!exitDialogShown && !EventStateMachineManager.getInstance().isStartupSuccess) {
                        // the retain dialog shows at most once a day when so configured
                        boolean canExit;
                        // canExit here means the retain dialog may be shown. For example: retain
                        // disabled gives false; retain enabled without the daily limit gives true.
                        // With the daily limit, no stored time (-1) gives true, while a time
                        // stored 2 hours ago gives 7,200,000 ≤ 86,400,000 and so false.
                        if (MiniGamePreferenceUtil.getConfig().enableRetainExit) {
                            if (MiniGamePreferenceUtil.getConfig().retainExitOnceOfDay) {
                                SharedPreferences preferences = MiniGamePreferenceUtil.preferences;
                                long showTime =
                                        preferences.getLong("key_game_retain_exit_showtime", -1);
                                canExit = !(showTime != -1
                                        && (System.currentTimeMillis() - showTime) <= (1000L * 3600 * 24));
                            } else {
                                canExit = true;
                            }
                        } else {
                            canExit = false;
                        }

                        if (canExit) {
                            GameStartupState startupState = GameStartupState.EMPTY_CONFIG;
                            // The dialog is built only when the startup mode is NONE; in every
                            // other case the code falls through to onCloseClick.
                            if (GameStartupState.mode == GameStartupStatus.NONE) {
                                final DialogPopup.DialogPopupBuilder builder = new DialogPopup.DialogPopupBuilder(activity);
                                DialogPopupUtil.applyStyle(builder, R.style.a4j);
                                builder.setTitleResId(R.string.akk);
                                builder.setContentResId(R.string.akl);
                                builder.setPositiveTextResId(R.string.akm);
                                builder.setNegativeTextResId(R.string.akz);
                                // The positive, negative and cancel listeners all receive this
                                // view. With no close button and cancelling disabled, the user
                                // must pick one of the two buttons.
                                builder.positiveListener = new InterceptStartCallback(this, 1);
                                builder.negativeListener = new CloseViewClickListener(this);
                                builder.showClose = false;
                                builder.cancelable = false;
                                builder.canceledOnTouchOutside = false;
                                builder.cancelListener = new ExitDialogCancelListener(this);
                                builder.create().show();
                                // Returning here keeps onCloseClick from running while the retain
                                // dialog is up.
                                return;
                            }
                        }
                    }

                    closeAndMoreListener.onCloseClick();
                } else {
                    ZtGameLog.d("TelleFenCloseAndMoreView", "show exit common dialog");
                }
            }
        } else if (viewId == R.id.iv_home_view_close_and_more) {
            if (BizUtils.isFastDoubleClick()) {
                return;
            }
            if (closeAndMoreListener != null) {
                // Passes gameCenterSchema as it stands, which is null if setGameCenterSchema was
                // never called.
                closeAndMoreListener.onHomeClick(gameCenterSchema);
            }
        }
    }
}
