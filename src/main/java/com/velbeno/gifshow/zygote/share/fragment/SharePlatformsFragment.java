/*
 * Builds a share panel dialog with up to three horizontal rows of share targets: direct
 * third-party, third-party and function items, all read from the fragment arguments. onCreateView
 * reads the lists, flags red-dot targets and finds the views. onViewCreated then calls
 * refreshAdapters, which gives each row a ShareItemAdapter whose SharePresenter binds icon, label,
 * enabled state, highlight animation, red dot, tips and click handler for each item. Presenters
 * record each bound target once per platform name in shareItemCache, which onDestroyView clears
 * only after a fresh creation. SharePanelListeners are told about show, cancel and dismiss, and
 * when screenshot sharing is on, an open panel dismisses itself on a ShareScreenshotPanelEvent of
 * a different share type from the same activity.
 */
package com.velbeno.gifshow.zygote.share.fragment;

import prefs.PrefsWriter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.n;
import com.kwai.logger.upload.internal.DispatchRunnable;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.config.ColdStartShareConfig.ShareConfig;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.init.utils.ShareRedDotUtils;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.RecyclerPresenter;
import com.velbeno.gifshow.widget.CancelClickListener;
import com.velbeno.gifshow.widget.NestedParentClickListener;
import com.velbeno.gifshow.widget.NestedParentRelativeLayout;
import com.velbeno.gifshow.zygote.share.event.ShareScreenshotPanelEvent;
import com.velbeno.gifshow.zygote.share.misc.OnForwardItemClickListener;
import com.velbeno.gifshow.zygote.share.misc.ShareTarget;
import com.velbeno.gifshow.zygote.share.misc.SharePanelListener;
import com.velbeno.gifshow.zygote.share.util.StartScrollListener;
import com.velbeno.utility.AnimationUtils;
import com.velbeno.utility.AppUtils2;
import com.velbeno.utility.Handlers;
import com.velbeno.utility.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import abtest.ColdStartShareHelper;
import abtest.DefaultPreferenceHelper;

import app.core.AppServices;

import editstate.EditStateHolder;

import app.switches2.ExperimentClient;
import app.switches2.FeatureSwitches;

import org.greenrobot.eventbus.ThreadMode;

import eventhelper.EventBusHelper;

import app.util2.GameUtils;

import reflect.ReflectUtils;

import app.share.model.ShareErrorCode;
import sharelog.ShareItemInfo;

import shareutil.PanelAnimationHelper;
import shareutil.ScreenShotConfigCache;
import shareutil.TipsShowRunnable;

import app.util7.ActivityContentHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SharePlatformsFragment extends ShareBaseEditFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Replaces the share_to_friends_text label in onCreateView only when non-empty; otherwise the
     * layout's own text stays.
     */
    public String shareToFriendsText = "";
    /**
     * Items for the direct third-party row, taken from the "DirectThirdPartyDataSource" argument;
     * when n.isEmpty holds for it, that row is hidden and adjustPosition lowers the sourceType of
     * the later rows.
     */
    public List<ShareTarget> directThirdPartyDataSource;
    /**
     * Items for the third-party row; red-dot flags are set on these in onCreateView, and n.isEmpty
     * on this list also feeds adjustPosition for the function row.
     */
    public List<ShareTarget> thirdPartyDataSource;
    /**
     * Items for the function row, which, unlike the two third-party rows, keeps its item padding.
     */
    public List<ShareTarget> dataSource;
    /**
     * May be null; then the red-dot checks receive null, the duration check receives a null share
     * type, and both the screenshot event and the highlight animation are skipped.
     */
    @org.jetbrains.annotations.Nullable
    public com.velbeno.gifshow.api.share.ShareModel shareModel;
    /**
     * Keyed by platform name; a presenter stores a ShareItemInfo only on the first bind of a name,
     * so later binds keep the first sourceType and index. onCreateView replaces it with a new map.
     */
    public HashMap<String, ShareItemInfo> shareItemCache = new HashMap<>();
    public View cancelButton;
    public RecyclerView directShareRecyclerView;
    public RecyclerView thirdShareRecyclerView;
    public RecyclerView functionRecyclerView;
    public NestedParentRelativeLayout nestedParentLayout;
    public OnForwardItemClickListener forwardItemClickListener;
    /**
     * -1 selects the default panel layout; any other value is inflated as the layout resource
     * instead.
     */
    public int layoutOverride = -1;
    /**
     * Notified on show, cancel and dismiss; every loop iterates over a copy, so a listener may
     * change the list during its callback. onDestroy sets it to null, after which cancel and
     * dismiss skip notification.
     */
    @Nullable
    public List<SharePanelListener> listeners = new ArrayList<>();
    /**
     * onDestroy removes any pending post of this runnable from the main handler.
     */
    public final Runnable hideTipsRunnable = new DispatchRunnable(this, 4);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marks the edit state as active and emits true to stateChanges subscribers before any
        // arguments are read.
        EditStateHolder.stateMap.put("ShareBaseEditFragment", Boolean.TRUE);
        EditStateHolder.stateChanges.onNext(Boolean.TRUE);
        shareItemCache = new HashMap<>();
        if (getArguments() != null) {
            // Each list is replaced only when its argument is present, so a missing key leaves the
            // field as it was.
            if (getArguments().getSerializable("DirectThirdPartyDataSource") != null) {
                directThirdPartyDataSource = (List<ShareTarget>) getArguments().getSerializable("DirectThirdPartyDataSource");
            }
            if (getArguments().getSerializable("ThirdPartyDataSource") != null) {
                thirdPartyDataSource = (List<ShareTarget>) getArguments().getSerializable("ThirdPartyDataSource");
            }
            if (getArguments().getSerializable("DataSource") != null) {
                dataSource = (List<ShareTarget>) getArguments().getSerializable("DataSource");
            }
        }

        ShareModel model = shareModel;
        // mark the targets that should show a red dot
        if (thirdPartyDataSource != null) {
            // Flags are applied only after every target has been checked, so no check sees a flag
            // set earlier in the same pass.
            List<ShareTarget> redDotTargets = new ArrayList<>();
            for (ShareTarget target : thirdPartyDataSource) {
                if (ShareRedDotUtils.shouldShowRedDot(model, target)) {
                    redDotTargets.add(target);
                }
            }
            for (ShareTarget target : redDotTargets) {
                target.setShowRedDot(true);
            }
        }
        // The function row gets the same two-pass marking; the direct third-party row is never
        // checked for red dots.
        if (dataSource != null) {
            List<ShareTarget> redDotTargets = new ArrayList<>();
            for (ShareTarget target : dataSource) {
                if (ShareRedDotUtils.shouldShowRedDot(model, target)) {
                    redDotTargets.add(target);
                }
            }
            for (ShareTarget target : redDotTargets) {
                target.setShowRedDot(true);
            }
        }

        if (getArguments() != null) {
            // Stores whether this is a fresh creation with no saved state; onDestroyView reads it
            // to decide whether to clear shareItemCache.
            getArguments().putBoolean("FIRST_TIME_CREATE_TAG", savedInstanceState == null);
            if (savedInstanceState != null) {
                // A panel recreated from saved state dismisses itself at once, but the view is
                // still built and returned below.
                this.dismiss();
            }
        }
        int layout = layoutOverride != -1 ? layoutOverride : R.layout.f4;
        View view = ActivityContentHelper.inflate(inflater, layout, container, false);
        // Every view lookup here is null-checked, so an override layout may omit any of these ids
        // and the matching feature is skipped.
        TextView sharePlatformText = (TextView) view.findViewById(R.id.share_to_friends_text);
        if (sharePlatformText != null && !TextUtils.isEmpty(shareToFriendsText)) {
            sharePlatformText.setText(shareToFriendsText);
        }
        cancelButton = view.findViewById(R.id.cancel_button);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new CancelClickListener(this, 1));
        }
        directShareRecyclerView = (RecyclerView) view.findViewById(R.id.zygote_third_direct_share_recyclerView);
        if (directShareRecyclerView != null) {
            // All three rows use a horizontal, non-reversed linear layout.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            directShareRecyclerView.setLayoutManager(linearLayoutManager);
        }
        thirdShareRecyclerView = (RecyclerView) view.findViewById(R.id.zygote_third_share_recyclerView);
        if (thirdShareRecyclerView != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            thirdShareRecyclerView.setLayoutManager(linearLayoutManager);
            // The first scroll of the third-party row hides the bubbleTips view under the nested
            // parent, if one exists.
            thirdShareRecyclerView.addOnScrollListener(new StartScrollListener() {
                @Override
                public void onStartScroll() {
                    if (nestedParentLayout == null) {
                        return;
                    }
                    View bubbleTips = nestedParentLayout.findViewById(R.id.bubbleTips);
                    if (bubbleTips != null) {
                        bubbleTips.setVisibility(View.GONE);
                    }
                }
            });
        }
        functionRecyclerView = (RecyclerView) view.findViewById(R.id.zygote_function_recyclerView);
        if (functionRecyclerView != null) {
            functionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }
        nestedParentLayout = (NestedParentRelativeLayout) view.findViewById(R.id.layout_nested_parent);
        if (nestedParentLayout != null) {
            // Horizontal direction is disabled on the nested parent; its click and drag listeners
            // are cleared again in onDestroy.
            nestedParentLayout.setDisableDirectionHorizonal(true);
            nestedParentLayout.setOnClickListener(new NestedParentClickListener(this, 1));
            nestedParentLayout.setOnDragListener(new com.velbeno.gifshow.zygote.share.fragment.DragDismissListener(this));
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapters are attached here, after onCreateView has set the lists and views they read,
        // and again on configuration change.
        refreshAdapters();

        // For screenshot share types only the nested child layout runs the enter animation;
        // otherwise the whole root view does.
        View dragView = shareModel != null && GameUtils.isScreenshotPath(shareModel.shareType)
            ? view.findViewById(R.id.layout_nested_child) : view;
        // enter animation for the panel
        AnimationUtils.startEnterAnimation(dragView, view.findViewById(R.id.cancel_button), 0.0f, false, getPanelAnimatorDuration(), new AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {}
        });
        // Listeners hear onShow right after the enter animation starts, not when it ends, since
        // the end callback does nothing.
        for (SharePanelListener listener : new ArrayList<>(listeners)) {
            listener.onShow();
        }
        // The screenshot flag is read from the cold-start share config once and cached in a static
        // field; a missing config counts as disabled.
        if (ScreenShotConfigCache.enabled == null) {
            ShareConfig config = ColdStartShareHelper.getShareConfig(ShareConfig.class);
            ScreenShotConfigCache.enabled = config != null && config.mEnableScreenShot;
        }
        if (ScreenShotConfigCache.enabled == true) {
            if (shareModel != null && !TextUtils.isEmpty(shareModel.shareType)) {
                // The activity's hashCode tells receivers which activity posted the event; 0 is
                // sent when the fragment has no activity.
                int activityHashCode = getActivity() != null ? getActivity().hashCode() : 0;
                EventBus.getDefault().post(new ShareScreenshotPanelEvent(shareModel.shareType, activityHashCode));
            }
            // Registration happens only when the screenshot flag is on; onDestroyView calls
            // unregister in every case.
            EventBusHelper.register(this);
        }
    }

    /**
     * Returns the enter animation length in ms: 300 by default, or the experiment value when the
     * share type allows configuration and the value lies in 1..300. For example, 200 gives 200,
     * while 0 or 450 gives 300.
     */
    private int getPanelAnimatorDuration() {
        int animatorDuration = 300;
        if (!PanelAnimationHelper.isPanelDurationConfigurable(shareModel != null ? shareModel.shareType : null)) {
            return animatorDuration;
        }
        int panelDuration = ExperimentClient.getInstance().getInt(FeatureSwitches.ShareSwitchKey.SHARE_PANEL_ANIMATION_DURATION.getKey(), animatorDuration);
        if (panelDuration <= animatorDuration && panelDuration > 0) {
            animatorDuration = panelDuration;
        }
        return animatorDuration;
    }

    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() can be null, so the window animation style is set only when a dialog window
        // exists.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.ro);
        }
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public Dialog onCreateDialog(@org.jetbrains.annotations.Nullable final Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // listeners is null after onDestroy, so a late cancel notifies no one.
        if (listeners != null) {
            for (SharePanelListener listener : new ArrayList<>(listeners)) {
                listener.onCancel();
            }
        }
    }

    /**
     * Converts a row's nominal position into the value passed as sourceType to the adapters. Each
     * earlier row that fails its n.isEmpty check lowers the result by one. For example, if both checks
     * hold, 4 becomes 2, 3 becomes 2 and 2 stays 2.
     */
    public final int adjustPosition(int position) {
        if (n.isEmpty(directThirdPartyDataSource) && position > 2) {
            position--;
        }
        // This check sees the already lowered value: if only this check holds, 4 becomes 3 and 3
        // stays 3; if only the first holds, 4 becomes 3 and 3 becomes 2.
        if (n.isEmpty(thirdPartyDataSource) && position > 3) {
            position--;
        }
        return position;
    }

    @Override
    public void onStart() {
        // Any exception from the base start or from hiding the keyboard is reported with its
        // message, and the panel is dismissed instead of letting the exception escape.
        try {
            super.onStart();
            AppUtils2.hideSoftInput(getActivity());
        } catch (Exception e) {
            AppServices.reportShareError(e.getMessage(), ShareErrorCode.EMPTY_CODE);
            this.dismiss();
        }
    }

    /**
     * Adapter for one row; every item uses view type 0 and the same item layout, and every
     * presenter it creates gets the same row settings.
     */
    public class ShareItemAdapter extends RecyclerAdapter<ShareTarget> {
        /**
         * Passed to the presenter as compactPadding; true strips the item view's padding.
         */
        public final boolean directShare;
        public final List<ShareTarget> platformList;
        public final OnForwardItemClickListener clickListener;
        public final int sourceType;
        public final boolean cacheEnabled;
        /**
         * Added to an item's index in its list to form the index stored in ShareItemInfo;
         * refreshAdapters passes 1, so the first item is stored as 1.
         */
        public final int positionOffset;

        public ShareItemAdapter(boolean directShare, List<ShareTarget> platformList, OnForwardItemClickListener clickListener, int positionOffset, boolean cacheEnabled, int sourceType) {
            this.directShare = directShare;
            setList(platformList);
            this.platformList = platformList;
            this.clickListener = clickListener;
            this.sourceType = sourceType;
            this.cacheEnabled = cacheEnabled;
            this.positionOffset = positionOffset;
        }

        @Override
        public View createView(ViewGroup parent, int viewType) {
            return AppUtils2.inflateView(parent, R.layout.f3);
        }

        @Override
        public RecyclerPresenter<ShareTarget> createPresenter(final int viewType) {
            // Presenters receive the inherited items list rather than the platformList field.
            return new SharePresenter(directShare, items, clickListener, positionOffset, cacheEnabled, sourceType);
        }

        @Override
        public int getViewType(int position) {
            return 0;
        }
    }

    /**
     * Binds one ShareTarget into an item view and wires its click; it reads the fragment's
     * shareModel, cancelButton, nestedParentLayout and shareItemCache directly.
     */
    public class SharePresenter extends RecyclerPresenter {
        public final SharePlatformsFragment fragment = SharePlatformsFragment.this;
        /**
         * Holds the adapter's directShare flag; onCreate zeroes the item padding when it is true.
         */
        public final boolean compactPadding;
        public List<ShareTarget> platforms;
        public OnForwardItemClickListener itemClickListener;
        public int sourceType;
        /**
         * platformList位置偏移值
         */
        public int positionOffset;
        public final boolean cacheEnabled;
        public TextView labelView;
        public KwaiImageView iconView;
        public ViewGroup shareLayout;
        public ImageView redDotView;

        public SharePresenter(boolean directShare, List<ShareTarget> platformList, OnForwardItemClickListener itemClickListener, int positionOffset, boolean cacheEnabled, int sourceType) {
            this.compactPadding = directShare;
            this.platforms = platformList;
            this.itemClickListener = itemClickListener;
            this.positionOffset = positionOffset;
            this.cacheEnabled = cacheEnabled;
            this.sourceType = sourceType;
        }

        @Override
        public void onCreate() {
            View itemView = rootView;
            labelView = (TextView) itemView.findViewById(R.id.share_to_text);
            iconView = (KwaiImageView) itemView.findViewById(R.id.share_to_button);
            shareLayout = (ViewGroup) itemView.findViewById(R.id.share_to_layout);
            redDotView = (ImageView) itemView.findViewById(R.id.share_red_dot);

            if (compactPadding) {
                itemView.setPadding(0, 0, 0, 0);
            }
        }

        @Override
        public void onBind(Object model, Object pos) {
            final ShareTarget platform = (ShareTarget) model;
            // indexOf finds the first equal target, so duplicates share an index, and a target
            // missing from platforms gives -1, which becomes 0 with offset 1. Example: the third
            // item of a row gets 1 + 2 = 3.
            int index = positionOffset + platforms.indexOf(platform);
            if (cacheEnabled) {
                // Only the first bind of a platform name is cached, so rebinding after a scroll,
                // or a second row with the same name, does not overwrite it.
                if (shareItemCache.get(platform.mPlatformName) == null) {
                    shareItemCache.put(platform.mPlatformName, new ShareItemInfo(platform, sourceType, index));
                }
            }

            // A remote icon URL from the cold-start config is used only for the platform whose
            // name matches the auto platform config; every other item shows its local mIconId
            // background.
            String iconUrl = "";
            ShareConfig shareConfig = ColdStartShareHelper.getShareConfig(ShareConfig.class);
            if (shareConfig != null && shareConfig.mAutoPlatformConfig != null) {
                String platformName = platform.mPlatformName;
                if (TextUtils.equals(platformName, shareConfig.mAutoPlatformConfig.mPlatformName)) {
                    iconUrl = shareConfig.mAutoPlatformConfig.mIconUrl;
                }
            }

            if (!TextUtils.isEmpty(iconUrl)) {
                iconView.bindUrl(iconUrl);
                iconView.setFailureImage(R.drawable.b_c);
            } else {
                iconView.setBackgroundResource(platform.mIconId);
            }

            iconView.setVisibility(View.VISIBLE);
            iconView.setSelected(true);
            labelView.setText(platform.mText);
            // The hide item gets one ellipsized line, the favourite item at most two lines, and
            // any other item is made multi-line with at most two lines.
            if (platform.mPlatformId == R.id.platform_id_hide) {
                // Hide button doesn't need second line.
                labelView.setSingleLine(true);
                labelView.setEllipsize(android.text.TextUtils.TruncateAt.END);
            } else if (platform.mPlatformId == R.id.platform_id_favourite) {
                labelView.setMaxLines(2);
                labelView.setEllipsize(android.text.TextUtils.TruncateAt.END);
            } else {
                labelView.setSingleLine(false);
                labelView.setMaxLines(2);
                labelView.setEllipsize(android.text.TextUtils.TruncateAt.END);
            }
            // Disabled targets stay visible at 20% alpha and are set not enabled; both branches
            // set the state because a reused item view may carry the other one.
            if (!platform.mEnabled) {
                shareLayout.setEnabled(false);
                shareLayout.setAlpha(0.2f);
            } else {
                shareLayout.setEnabled(true);
                shareLayout.setAlpha(1.0f);
            }

            // Clears any leftover animation and scale on the item layout before a new highlight
            // can start.
            shareLayout.clearAnimation();
            shareLayout.setScaleX(1.f);
            shareLayout.setScaleY(1.f);

            // The highlighted channel comes from the share model's effect config and is matched
            // against the platform name ignoring case.
            String showEffectChannel = null;
            if (shareModel != null && shareModel.effectConfig != null) {
                if (!TextUtils.isEmpty(null)) {
                    if (TextUtils.equals("COMMON", null)) {
                        showEffectChannel = shareModel.effectConfig.mShowEffectChannel;
                    }
                } else {
                    showEffectChannel = shareModel.effectConfig.mShowEffectChannel;
                }
                if (!TextUtils.isEmpty(platform.mPlatformName) && platform.mPlatformName.equalsIgnoreCase(showEffectChannel)) {
                    // Each axis scales 1 to 1.15 and back over 500 ms and repeats once, so after
                    // the 700 ms delay the icon pulses twice and ends at 1700 ms.
                    final ObjectAnimator scaleXMinAnimator = ObjectAnimator.ofPropertyValuesHolder(iconView, PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0f, 1.f), Keyframe.ofFloat(0.5f, 1.15f), Keyframe.ofFloat(1.f, 1.f)));
                    final ObjectAnimator scaleYMinAnimator = ObjectAnimator.ofPropertyValuesHolder(iconView, PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0f, 1.f), Keyframe.ofFloat(0.5f, 1.15f), Keyframe.ofFloat(1.f, 1.f)));
                    scaleXMinAnimator.setDuration(500);
                    scaleXMinAnimator.setRepeatCount(1);
                    scaleYMinAnimator.setDuration(500);
                    scaleYMinAnimator.setRepeatCount(1);
                    final AnimatorSet animatorStart = new AnimatorSet();
                    animatorStart.play(scaleXMinAnimator).with(scaleYMinAnimator);
                    animatorStart.setInterpolator(new LinearInterpolator());
                    animatorStart.setStartDelay(700);
                    animatorStart.start();
                }

            }

            // Both visibilities are set so a reused item does not keep the dot of a previous
            // target.
            if (redDotView != null) {
                if (platform.isShowRedDot()) {
                    redDotView.setVisibility(View.VISIBLE);
                } else {
                    redDotView.setVisibility(View.GONE);
                }
            }

            // A gone cancel button, as refreshAdapters leaves it when the direct row is shown, is
            // passed to the tips runnable as first display; the runnable is posted to the nested
            // parent's queue rather than run inline.
            if (platform.tips != null && cancelButton != null) {
                boolean isFirstDisplay = cancelButton.getVisibility() == View.GONE;
                final ShareModel.Tips tips = platform.tips;
                ViewGroup parent = nestedParentLayout;
                if (parent != null) {
                    parent.post(new TipsShowRunnable(tips, parent, isFirstDisplay));
                }
            }
            // The click listener receives this presenter and the bound target.
            shareLayout.setOnClickListener(new com.velbeno.gifshow.zygote.share.fragment.SharePlatformClickListener(this, platform));
        }
    }

    /**
     * Each row that fails its n.isEmpty check gets a new adapter with positionOffset 1, caching
     * on, and a sourceType from adjustPosition of 2, 3 or 4; a row passing it is hidden. Showing
     * the direct row also hides the cancel button.
     */
    public void refreshAdapters() {
        if (n.isEmpty(directThirdPartyDataSource)){
            if (directShareRecyclerView != null) {
                directShareRecyclerView.setVisibility(View.GONE);
            }
        } else if (directShareRecyclerView != null) {
            if (cancelButton != null) {
                cancelButton.setVisibility(View.GONE);
            }
            ShareItemAdapter adapter = new ShareItemAdapter(true, directThirdPartyDataSource, forwardItemClickListener, 1, true, adjustPosition(2));
            directShareRecyclerView.setAdapter(adapter);
        }

        if (n.isEmpty(thirdPartyDataSource)) {
            if (thirdShareRecyclerView != null) {
                thirdShareRecyclerView.setVisibility(View.GONE);
            }
        } else if (thirdShareRecyclerView != null) {
            // The direct and third-party rows pass directShare true and so lose their item
            // padding; the function row below passes false.
            ShareItemAdapter adapter = new ShareItemAdapter(true, thirdPartyDataSource, forwardItemClickListener, 1, true, adjustPosition(3));
            thirdShareRecyclerView.setAdapter(adapter);
        }
        if (functionRecyclerView != null) {
            if (n.isEmpty(dataSource)) {
                functionRecyclerView.setVisibility(View.GONE);
            } else {
                ShareItemAdapter adapter = new ShareItemAdapter(false, dataSource, forwardItemClickListener, 1, true, adjustPosition(4));
                functionRecyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every destroy writes true for share_duet_notified to the default preferences.
        PrefsWriter.putBoolean(DefaultPreferenceHelper.preferences, "share_duet_notified", true);
        // Dropping the click listener and the listener list releases those references; later
        // cancel and dismiss callbacks see null and notify no one.
        forwardItemClickListener = null;
        listeners = null;
        if (nestedParentLayout != null) {
            nestedParentLayout.setOnDragListener((NestedParentRelativeLayout.OnDragEventListener) null);
            nestedParentLayout.setOnClickListener(null);
        }
        Handlers.mainHandler.removeCallbacks(hideTipsRunnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache survives a view rebuilt from saved state and is cleared only when the view
        // came from a fresh creation.
        if (getArguments() != null && getArguments().getBoolean("FIRST_TIME_CREATE_TAG"))
            shareItemCache.clear();
        // Called whether or not onViewCreated registered this fragment, since that depended on the
        // screenshot flag.
        EventBusHelper.unregister(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rows get new adapters after a configuration change, with the same lists and sourceTypes.
        refreshAdapters();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false so the back press is not consumed here; the keyboard is hidden first.
        AppUtils2.hideSoftInput(getActivity());
        return false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // listeners is null after onDestroy, so a late dismiss notifies no one.
        if (listeners != null) {
            for (SharePanelListener listener : new ArrayList<>(listeners)) {
                listener.onDismiss();
            }
        }
        if (dialog != null) {
            try {
                // Reads the dialog's mListenersHandler field by reflection and sends it message 1;
                // any failure, such as a missing field or a null handler, is swallowed.
                Handler handler = (Handler)ReflectUtils.getFieldValue(dialog, "mListenersHandler");
                handler.sendEmptyMessage(1);
            } catch (Throwable throwable) {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareScreenshotPanelEvent event) {
        // Events without a share type, and panels without a share model, are ignored.
        if (TextUtils.isEmpty(event.getShareType())
            || shareModel == null) {
            return;
        }
        // Dismisses only when the event's share type differs from this panel's and it came from
        // the same activity, allowing state loss so the dismissal still runs if the activity's
        // state is already saved.
        if (!TextUtils.equals(event.getShareType(), shareModel.shareType)
            && getActivity() != null && event.getActivityHashCode() == getActivity().hashCode()) {
            this.dismissAllowingStateLoss();
        }
    }

}
