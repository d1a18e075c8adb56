/*
 * Loading screen for a mini game, built from an inflated layout, that switches between loading,
 * loading-with-progress and load-failure states through setStatus. Each state sets the visibility
 * of the progress text, loading dots, tips, retry button and game center button, and writes the
 * shared GameStartupState.mode. setLandScape, setGameTitle and setGameIconUri change which button
 * and margins the failure state picks, so call them before setStatus(2). Button clicks and
 * button-exposure reports go to an optional FrogLoadingResultListener. setGameBgImg swaps in a
 * background bitmap and fades out the animated placeholder.
 */
package com.kwai.frog.game.ztminigame.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.viewpager2.widget.ViewPager2;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import com.kwai.library.widget.refresh.KwaiLoadingView;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.utility.AppUtils2;
import com.velbeno.utility.TextUtils;

import app.frog.launch.GameStartupState;
import app.frog.launch.GameStartupStatus;

import app.util7.ActivityContentHelper;

public class FrogLoadingView extends ConstraintLayout implements View.OnClickListener {
    public View backgroundAnimView;
    /**
     * Optional; every call to it is null-checked, so the view works without one.
     */
    public FrogLoadingResultListener resultListener;
    public TextView tryAgainButton;
    public TextView loadTipsView;
    public TextView gameCenterButton;
    public TextView gameCenterLandscapeButton;
    public TextView adviceContentView;
    public TextView titleView;
    public TextView loadProgressView;
    public ImageView errorRefreshIcon;
    public ImageView logoIcon;
    public KwaiLoadingView loadingDot;
    public ImageView backgroundImage;
    public View backgroundShader;
    public ViewPager2 displayViewPager;

    /**
     * Set directly by callers; the game center button appears only if both this and gameCenterText
     * are non-empty when the failure state is entered.
     */
    public String gameCenterPath;
    public String gameCenterText;
    /**
     * Chooses between the two game center buttons and the landscape margins used in status 2.
     */
    public boolean landscape;
    /**
     * Current screen state: 1 is loading with a percentage, 2 is load failure with retry, and any
     * other value is loading without a percentage. It starts at 0, so the constructor's
     * setStatus(0) returns at once and the first visibilities come from the inflated layout.
     */
    public int status;

    /**
     * reportBtnDig is sent when a button is shown, with a page name, an event name, the constant 1
     * and a button name.
     */
    public interface FrogLoadingResultListener {
        void onTryAgainClick();

        void onUpdateClick();

        void gotoGameCenter(String path, String buttonName, String page);

        void reportBtnDig(String customPageName, String eventName, int status, String btnName);
    }

    public ViewPager2 getDisplayViewPager() {
        return displayViewPager;
    }

    public FrogLoadingView(Context context) {
        this(context, null);
    }

    public FrogLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrogLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before the lookups below; ids missing from it give null
        // views, which the click wiring checks for.
        ActivityContentHelper.inflate(LayoutInflater.from(getContext()), R.layout.dw, this, true);
        setBackgroundResource(R.color.aai);
        setClickable(true);
        tryAgainButton = findViewById(R.id.tv_tellefen_try_again);
        loadTipsView = findViewById(R.id.tv_tellefen_load_tips);
        errorRefreshIcon = findViewById(R.id.iv_loading_error_refresh_icon);
        gameCenterButton = findViewById(R.id.tv_goto_game_center);
        gameCenterLandscapeButton = findViewById(R.id.tv_goto_game_center_landscape);
        adviceContentView = findViewById(R.id.tv_game_advice_content_loading);
        titleView = findViewById(R.id.tv_tellefen_title_loading);
        loadProgressView = findViewById(R.id.tv_tellefen_load_progress);
        logoIcon = findViewById(R.id.iv_tellefen_logo_loading);
        loadingDot = findViewById(R.id.tellefen_sgld);
        backgroundImage = findViewById(R.id.tellefen_loading_bg);
        backgroundShader = findViewById(R.id.tellefen_loading_shader_bg);
        backgroundAnimView = findViewById(R.id.tellefen_loading_anim_bg);
        displayViewPager = findViewById(R.id.view_pager_display_space);
        setStatus(0);
        if (this.tryAgainButton != null) {
            this.tryAgainButton.setOnClickListener(this);
            if (tryAgainButton.getPaint() != null) {
                tryAgainButton.getPaint().setFakeBoldText(true);
            }
        }
        if (gameCenterButton != null) {
            this.gameCenterButton.setOnClickListener(this);
        }
        if (gameCenterLandscapeButton != null) {
            this.gameCenterLandscapeButton.setOnClickListener(this);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The dot animation is stopped only when fully hidden, not on INVISIBLE.
        if (View.GONE == visibility && loadingDot != null) {
            this.loadingDot.stopLoading();
        }
    }

    /**
     * The view's layout params must be ConstraintLayout.LayoutParams or the cast throws. The dp
     * value is converted with AppUtils2.dip2px and may be negative to pull a view upward.
     */
    public final void setTopMargin(View view, int dp) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = AppUtils2.dip2px(getContext(), dp);
        view.setLayoutParams(params);
    }

    /**
     * Only one of the portrait and landscape buttons is touched per orientation; the other is set
     * GONE. Showing a button goes through the TextView overload, and in landscape it also gives
     * the try again button a 16 dp top margin.
     */
    private void setGotoGameCenterBtnVisible(int visibility) {
        if (landscape) {
            gameCenterButton.setVisibility(GONE);
            if (visibility == VISIBLE) {
                setGotoGameCenterBtnVisible(gameCenterLandscapeButton);
                setTopMargin(tryAgainButton, 16);
            } else {
                gameCenterLandscapeButton.setVisibility(visibility);
            }
        } else {
            gameCenterLandscapeButton.setVisibility(GONE);
            if (visibility == VISIBLE) {
                setGotoGameCenterBtnVisible(gameCenterButton);
            } else {
                gameCenterButton.setVisibility(visibility);
            }
        }
    }

    private void setGotoGameCenterBtnVisible(TextView view) {
        // The button needs both a label and a path. A shown button is reported on every call, not
        // once per screen.
        if (TextUtils.isEmpty(gameCenterText) || TextUtils.isEmpty(gameCenterPath)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            if (resultListener != null) {
                resultListener.reportBtnDig("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_CLICK_AREA", 1, "game_center");
            }
            // A label equal to this key is replaced by a string resource; any other label is shown
            // as given.
            if ("k_409086".equals(gameCenterText)) {
                view.setText(getContext().getText(R.string.bvx));
            } else {
                view.setText(gameCenterText);
            }

        }
    }


    /**
     * Values over 100 are capped, so 130 shows 100%; lower values, negatives included, are shown
     * as given.
     */
    public void setLoadProgress(int progress) {
        if (loadProgressView != null) {
            int progressVal = Math.min(progress, 100);
            loadProgressView.setText(progressVal + "%");
        }
    }

    public KwaiLoadingView getSgLoadingDot() {
        return loadingDot;
    }

    /**
     * Repeating the current status returns early, so the visibility work and the try_again report
     * happen once per change. Only status 2 sets mode TRY; the other states reset it to NONE.
     */
    public void setStatus(int status) {
        if (this.status == status) {
            return;
        }
        this.status = status;
        if (1 == status) {
            loadTipsView.setVisibility(GONE);
            errorRefreshIcon.setVisibility(GONE);
            tryAgainButton.setVisibility(GONE);
            setGotoGameCenterBtnVisible(GONE);
            loadProgressView.setVisibility(VISIBLE);
            loadingDot.setVisibility(VISIBLE);
            loadingDot.startLoading();
            GameStartupState.mode = GameStartupStatus.NONE;
        } else if (2 == status) {
            loadProgressView.setVisibility(GONE);
            loadingDot.setVisibility(GONE);
            loadingDot.stopLoading();
            loadTipsView.setVisibility(VISIBLE);
            // The tips line sits 4 or 8 dp below a visible, non-empty title; otherwise a negative
            // margin of 12 or 6 dp moves it upward.
            if (titleView != null && titleView.getVisibility() == VISIBLE && !TextUtils.isEmpty(titleView.getText())) {
                setTopMargin(loadTipsView, landscape ? 4 : 8);
            } else {
                setTopMargin(loadTipsView, landscape ? -12 : -6);
            }
            //有logo显示logo，版本异常显示空心圈
            if (logoIcon.getVisibility() != VISIBLE && !landscape) {
                errorRefreshIcon.setVisibility(VISIBLE);
            } else {
                errorRefreshIcon.setVisibility(GONE);
            }
            tryAgainButton.setVisibility(VISIBLE);
            setGotoGameCenterBtnVisible(VISIBLE);
            GameStartupState.mode = GameStartupStatus.TRY;
            if (resultListener != null) {
                resultListener.reportBtnDig("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_CLICK_AREA", 1, "try_again");
            }
        } else {
            loadProgressView.setVisibility(GONE);
            loadTipsView.setVisibility(GONE);
            errorRefreshIcon.setVisibility(GONE);
            tryAgainButton.setVisibility(GONE);
            setGotoGameCenterBtnVisible(GONE);
            loadingDot.setVisibility(VISIBLE);
            loadingDot.startLoading();
            GameStartupState.mode = GameStartupStatus.NONE;
        }
    }

    @Override
    public void onClick(View v) {
        AutoLogHelper.logViewOnClick(v);
        // Clicks are routed by view id. Both game center buttons share one path and do nothing
        // while gameCenterPath is empty.
        if (v.getId() == R.id.tv_tellefen_try_again) {
            if (resultListener != null) {
                resultListener.onTryAgainClick();
            }
        } else if ((v.getId() == R.id.tv_goto_game_center
                || v.getId() == R.id.tv_goto_game_center_landscape)) {
            if (resultListener != null && !TextUtils.isEmpty(gameCenterPath)) {
                resultListener.gotoGameCenter(gameCenterPath,
                        "try_again_page--game_center", "try_again_page");
            }
        }
    }

    public void setTryAgainVisibility(int visibility) {
        if (tryAgainButton != null) {
            tryAgainButton.setVisibility(visibility);
        }
    }

    /**
     * Making the title visible changes the tips margin chosen when status 2 is entered.
     */
    public void setGameTitle(String name) {
        if (titleView != null) {
            titleView.setText(name);
            titleView.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置游戏加载副标题
     */
    public void setGameLoadDesc(String loadDesc) {
        if (loadTipsView != null) {
            loadTipsView.setText(loadDesc);
            loadTipsView.setVisibility(VISIBLE);
        }
    }

    public void setResultListener(FrogLoadingResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * An empty URI leaves the logo unchanged, and the logo's visibility decides whether status 2
     * shows the refresh icon in portrait.
     */
    public void setGameIconUri(String iconUri) {
        if (logoIcon != null && !TextUtils.isEmpty(iconUri)) {
            logoIcon.setImageURI(Uri.parse(iconUri));
            logoIcon.setVisibility(VISIBLE);
        }
    }

    public void setGameBgLaunch(String bgImg) {
        if (backgroundImage != null && !TextUtils.isEmpty(bgImg)) {
            backgroundImage.setImageURI(Uri.parse(bgImg));
            backgroundImage.setVisibility(VISIBLE);
            if (backgroundShader != null) {
                backgroundShader.setVisibility(VISIBLE);
            }
        }
    }


    /**
     * The advice text gets 160 dp margins on each side in landscape and 50 dp in portrait. Any
     * exception here is swallowed, which leaves the previous margins in place.
     */
    public void setLandScape(boolean landScape) {
        this.landscape = landScape;
        try {
            ViewGroup.MarginLayoutParams adviceLayoutParams = (ConstraintLayout.LayoutParams) adviceContentView.getLayoutParams();
            if (this.landscape) {
                adviceLayoutParams.setMarginStart(AppUtils2.dip2px(getContext(), 160.0f));
                adviceLayoutParams.setMarginEnd(AppUtils2.dip2px(getContext(), 160.0f));
            } else {
                adviceLayoutParams.setMarginStart(AppUtils2.dip2px(getContext(), 50.0f));
                adviceLayoutParams.setMarginEnd(AppUtils2.dip2px(getContext(), 50.0f));
            }
            adviceContentView.setLayoutParams(adviceLayoutParams);
        } catch (Exception e) {

        }
    }

    /**
     * A null bitmap hides the background and its shader. Otherwise the bitmap and shader are
     * shown, the title, tips and progress texts turn white, and the animated placeholder fades to
     * alpha 0 over 300 ms and is set GONE when the fade ends.
     */
    public void setGameBgImg(Bitmap bitmap) {
        if (bitmap == null) {
            backgroundImage.setVisibility(GONE);
            backgroundShader.setVisibility(GONE);
        } else {
            backgroundImage.setVisibility(VISIBLE);
            backgroundImage.setImageBitmap(bitmap);
            backgroundShader.setVisibility(VISIBLE);
            titleView.setTextColor(Color.WHITE);

            loadTipsView.setTextColor(Color.WHITE);
            loadProgressView.setTextColor(Color.WHITE);
            ViewPropertyAnimatorCompat animate = ViewCompat.animate(backgroundAnimView);
            animate.alpha(0.0f);
            animate.setDuration(300L);
            animate.setListener(new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {
                    if (backgroundAnimView != null) {
                        backgroundAnimView.setVisibility(GONE);
                    }
                }
            });
            animate.start();
        }

    }
}
