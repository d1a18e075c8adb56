/*
 * Turns one loaded SharePanelData into a configured SharePlatformsFragment and shows it, all from
 * a single accept call. A new ShareModel wraps the response and builder.type. The action row is
 * resolved key by key into ShareTarget rows, and a row is kept only when both its icon and title
 * resources exist. The third-party row goes from channel names (or the region default) to platform
 * ids, drops apps that are not installed, collapses each conflict group to one entry, and is then
 * adjusted by biz type. Both rows are stored on the fragment and copied into its argument Bundle;
 * then listeners, click handling and the model are attached and the panel is shown under the tag
 * "forward".
 */
package app.share.forward;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.facebook.appevents.n;
import com.facebook.datasource.f_2;
import kotlin.ResultKt;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.ForwardItemClickAdapter;
import com.velbeno.gifshow.zygote.share.SharePanels;
import com.velbeno.gifshow.zygote.share.ShareDismissListener;
import com.velbeno.gifshow.zygote.share.fragment.SharePlatformsFragment;
import com.velbeno.gifshow.zygote.share.misc.PlatformIdLists;
import com.velbeno.gifshow.zygote.share.misc.SharePanelListener;
import com.velbeno.gifshow.zygote.share.misc.SharePlatformUtils;
import com.velbeno.gifshow.zygote.share.misc.ShareAdapterFactory;
import com.velbeno.gifshow.zygote.share.misc.ShareTarget;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;
import com.velbeno.utility.TextUtils;

import app.core.AppServices;
import app.device.DeviceInfo2;
import app.share.model.ShareErrorCode;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.response.SharePanelResponse;

import result.KotlinResult;

import app.share.utils.ShareChannelUtils;

/**
 * Runs with the loaded panel data. It builds the action row (panelTargets) from builder.extraItems
 * and the third-party row from the channel list or the region default, keeping only installed
 * apps. It then sets the fragment's data sources and arguments and shows the panel.
 */
public final class ShareResultConsumer implements Consumer {
    /**
     * Supplies the activity, biz type, extra action items, optional channel names and an optional
     * second listener; all three fields are set once by the constructor and only read in accept.
     */
    public final SharePanels.SharePanelBuilder builder;
    /**
     * Receives both rows, the Bundle arguments, listeners and the model; it is shown only while
     * the builder's activity is alive.
     */
    public final SharePlatformsFragment fragment;
    /**
     * Always added to the fragment's listeners, ahead of builder.panelListener.
     */
    public final SharePanelListener listener;

    @Override
    public final void accept(Object obj) {
        // The emitted value must be a SharePanelData; any other type throws ClassCastException
        // here, and a null value fails at the mClientLog read below.
        SharePanelResponse.SharePanelData sharePanelData = (SharePanelResponse.SharePanelData) obj;
        SharePanels.SharePanelBuilder builder = this.builder;
        SharePlatformsFragment sharePlatformsFragment = this.fragment;
        SharePanelListener sharePanelListener = this.listener;
        ShareModel shareModel = new ShareModel();
        // From here on shareModel.panelData and sharePanelData are the same object, so the
        // channel-list override further down is seen by every later shareModel.panelData read.
        shareModel.panelData = sharePanelData;
        shareModel.type = shareModel.panelType = builder.type;
        if (!TextUtils.isEmpty(sharePanelData.mClientLog)) {
            shareModel.logParams.addProperty("panelClientLog", sharePanelData.mClientLog);
        }
        KwaiActivity kwaiActivity = builder.activity;
        List<Object> panelItems = builder.extraItems;
        Map<String, SharePanelResponse.SharePanelData> panelDataCache = SharePlatformUtils.panelDataByKey;
        ArrayList<ShareTarget> panelTargets = new ArrayList<>();
        // Entries keep their order in the action row: String keys are resolved into targets, ready
        // ShareTarget objects pass straight through, and anything else is reported and skipped.
        for (Object item : panelItems) {
            if (item instanceof String) {
                String key = (String) item;
                List<BaseSharePlatform> platforms = ShareAdapterFactory.getPlatforms();
                // 0 means the key is unknown; it stays 0 only when no fixed key and no factory
                // platform key matches, and such an entry is then dropped.
                int platformId = 0;
                if ("im_friend".equals(key)) {
                    platformId = R.id.platform_id_im_friend;
                } else if ("im_friend_more".equals(key)) {
                    platformId = R.id.platform_id_im_friend_more;
                } else if ("copylink".equals(key)) {
                    platformId = R.id.platform_id_copylink;
                } else if ("more".equals(key)) {
                    platformId = R.id.platform_id_more;
                } else if ("unpin".equals(key)) {
                    platformId = R.id.platform_id_unpin;
                } else if ("pin".equals(key)) {
                    platformId = R.id.platform_id_pin_to_top;
                } else if ("save".equals(key)) {
                    platformId = R.id.platform_id_save;
                } else if ("private_or_public".equals(key)) {
                    platformId = R.id.platform_id_private_and_public;
                } else if ("delete".equals(key)) {
                    platformId = R.id.platform_id_delete;
                } else if ("hide".equals(key)) {
                    platformId = R.id.platform_id_hide;
                } else if ("report".equals(key)) {
                    platformId = R.id.platform_id_report;
                } else if ("floating_window".equals(key)) {
                    platformId = R.id.platform_id_floating_window;
                } else if ("dislike".equals(key)) {
                    platformId = R.id.platform_id_dislike;
                } else if ("VIDEO_REPOST".equals(key)) {
                    platformId = R.id.platform_id_video_repost;
                } else if ("VIDEO_REPOST_SETTING".equals(key)) {
                    platformId = R.id.platform_id_video_repost_setting;
                } else {
                    // Keys outside the fixed list fall back to the factory's platforms, matched by
                    // getKey; the first match supplies the id and later ones are ignored.
                    for (int index = 0; index < ((ArrayList) ShareAdapterFactory.getPlatforms()).size(); index++) {
                        BaseSharePlatform baseSharePlatform = (BaseSharePlatform) ((ArrayList) ShareAdapterFactory.getPlatforms()).get(index);
                        if (android.text.TextUtils.equals(key, baseSharePlatform.getKey())) {
                            platformId = baseSharePlatform.getPlatformId();
                            break;
                        }
                    }
                }
                ShareTarget shareTarget;
                // A target is produced only when the id is non-zero, the factory can create the
                // platform for this activity, and both the icon and title resources resolve; every
                // other path leaves shareTarget null.
                if (platformId != 0) {
                    BaseSharePlatform platform = ShareAdapterFactory.createPlatform(platformId, kwaiActivity);
                    if (platform != null) {
                        int iconRes = SharePlatformUtils.getIconRes(platformId);
                        Objects.requireNonNull(key);
                        // -1 marks a key with no title; a key that got an id above but has no case
                        // here, for example "hide", keeps -1 and is dropped by the check further
                        // down, as is any key found only through the factory fallback.
                        int titleRes = -1;
                        switch (key) {
                            case "copylink":
                                titleRes = R.string.uv;
                                break;
                            case "report":
                                titleRes = R.string.aj2;
                                break;
                            case "im_friend":
                                titleRes = R.string.djx;
                                break;
                            case "unpin":
                                titleRes = R.string.pb;
                                break;
                            case "delete":
                                titleRes = R.string.dz6;
                                break;
                            case "pin":
                                titleRes = R.string.dj_;
                                break;
                            case "dislike":
                                titleRes = R.string.dyu;
                                break;
                            case "more":
                                titleRes = R.string.d6c;
                                break;
                            case "private_or_public":
                                titleRes = R.string.edz;
                                break;
                            case "save":
                                titleRes = R.string.a1d;
                                break;
                            case "floating_window":
                                titleRes = R.string.dl1;
                                break;
                        }
                        // Stays empty unless ShareChannelUtils allows the effect for this model,
                        // so in that case the copylink comparison below cannot match.
                        String showEffectCapable = "";
                        if (ShareChannelUtils.isShowEffectEnabled(shareModel)) {
                            showEffectCapable = shareModel.panelData.mShowEffectCapable;
                        }
                        // R.drawable.b_1 and the true flag go only to copylink, and only when the
                        // server's mShowEffectCapable names copylink; e.g. mShowEffectCapable
                        // "copylink" with key "copylink" takes the first branch, while key "save"
                        // takes the second.
                        if (TextUtils.equals(showEffectCapable, platform.getKey()) && TextUtils.equals(platform.getKey(), "copylink")) {
                            shareTarget = new ShareTarget(iconRes, R.drawable.b_1, true, Integer.valueOf(titleRes), platformId, platform.getKey());
                        } else {
                            shareTarget = new ShareTarget(iconRes, -1, false, Integer.valueOf(titleRes), platformId, platform.getKey());
                        }
                        // Checked after construction, so a target built with the effect is still
                        // discarded when either resource is missing.
                        if (iconRes == -1 || titleRes == -1) {
                            shareTarget = null;
                        }
                    } else {
                        shareTarget = null;
                    }
                } else {
                    shareTarget = null;
                }
                if (shareTarget != null) {
                    panelTargets.add(shareTarget);
                }
            } else if (item instanceof ShareTarget) {
                // Caller-built targets are added as given, with no install or resource check.
                panelTargets.add((ShareTarget) item);
            } else {
                // Only the item's class is logged and the entry is skipped; entries must be
                // non-null, since a null fails both instanceof tests and item.getClass() then
                // throws.
                AppServices.reportShareError(new StringBuilder("无法处理 ").append(item.getClass()).toString(), ShareErrorCode.EMPTY_CODE);
            }
        }
        if (!n.isEmpty(builder.platformNames)) {
            // Names from the builder replace the server channel list on the shared panel data,
            // which sends the code below down the channel path and skips the reordering.
            sharePanelData.mChannelList = builder.platformNames.toArray(new String[0]);
        }
        KwaiActivity kwaiActivity2 = builder.activity;
        ArrayList<ShareTarget> platformTargets = new ArrayList<>();
        // Alias of platformTargets: the adds below show through it until one of the branches after
        // the loop assigns a new list.
        List thirdPartyTargets = platformTargets;
        List<Integer> platformIds;
        // Channel names keep their given order; names that getPlatformId maps to 0 are skipped, so
        // a list of three names with one unknown in the middle yields just the two known ids, in
        // order.
        if (shareModel.panelData != null && shareModel.panelData.mChannelList != null) {
            ArrayList<Integer> channelIds = new ArrayList<>();
            for (String channel : shareModel.panelData.mChannelList) {
                int channelId = ShareAdapterFactory.getPlatformId(channel);
                if (channelId != 0) {
                    channelIds.add(Integer.valueOf(channelId));
                }
            }
            platformIds = channelIds;
        } else {
            // Without a channel list, the region's default ids are used instead.
            platformIds = PlatformIdLists.getPlatformIdsForRegion();
        }
        ArrayList<Integer> installedIds = new ArrayList<>();
        SharePanelResponse.SharePanelData panelData = shareModel.panelData;
        // Only the region default is passed to reorderPlatformIds; an explicit channel list keeps
        // the order it came with.
        if (panelData == null || panelData.mChannelList == null) {
            SharePlatformUtils.reorderPlatformIds(platformIds);
        }
        // A platform the factory cannot create, or one that is not installed, is left out; the
        // rest keep the order of platformIds.
        for (Integer id : platformIds) {
            int intValue = id;
            BaseSharePlatform platform = ShareAdapterFactory.createPlatform(intValue, kwaiActivity2);
            if (platform != null && platform.isInstalled()) {
                installedIds.add(Integer.valueOf(intValue));
            }
        }
        // Of each group of conflicting channels keep only the first installed one, at the group's earliest position
        if (shareModel.panelData != null) {
            Map<String, List<String>> mChannelConflictMap = shareModel.panelData.mChannelConflictMap;
            if (mChannelConflictMap != null) {
                for (List<String> conflictingChannels : mChannelConflictMap.values()) {
                    // Positions are read in the list as it shrinks. Example: installed [A,B,C,D]
                    // with group [C,A]: C is kept because it comes first in group order; removing
                    // it from index 2 gives [A,B,D] and firstIndex 2; removing A from index 0
                    // gives [B,D] and firstIndex 0; C is then inserted at 0, giving [C,B,D].
                    int firstIndex = Integer.MAX_VALUE;
                    int keptId = -1;
                    for (int index = 0; index < conflictingChannels.size(); index++) {
                        int channelId = ShareAdapterFactory.getPlatformId(conflictingChannels.get(index));
                        if (installedIds.contains(Integer.valueOf(channelId))) {
                            if (keptId == -1) {
                                keptId = channelId;
                            }
                            int indexOf = installedIds.indexOf(Integer.valueOf(channelId));
                            installedIds.remove(indexOf);
                            if (indexOf < firstIndex) {
                                firstIndex = indexOf;
                            }
                        }
                    }
                    // keptId stays -1 when no member of the group is installed, and then the list
                    // is left unchanged.
                    if (keptId != -1) {
                        installedIds.add(firstIndex, Integer.valueOf(keptId));
                    }
                }
            }
        }
        // Platforms are created a second time here; the label comes from getDisplayName as a
        // string, unlike the title resource ids used in the action row.
        for (Integer id : installedIds) {
            int intValue = id;
            BaseSharePlatform platform = ShareAdapterFactory.createPlatform(intValue, kwaiActivity2);
            int iconRes = SharePlatformUtils.getIconRes(intValue);
            int effectRes;
            // Same copylink effect rule as in the action row; the boolean argument is true exactly
            // when effectRes is set.
            if (TextUtils.equals(ShareChannelUtils.isShowEffectEnabled(shareModel) ? shareModel.panelData.mShowEffectCapable : "", platform.getKey()) && TextUtils.equals(platform.getKey(), "copylink")) {
                effectRes = R.drawable.b_1;
            } else {
                effectRes = -1;
            }
            platformTargets.add(new ShareTarget(iconRes, effectRes, effectRes != -1, platform.getDisplayName(DeviceInfo2.getApplication().getResources()), intValue, platform.getKey()));
        }
        // For "mini_game", an empty third-party row becomes a single copylink target and a
        // non-empty one is kept as is. Other biz types go through f_2.withoutActionTargets. If that throws, the row
        // built above stays and the failure is reported.
        if ("mini_game".equals(builder.shareItemType)) {
            if (n.isEmpty(thirdPartyTargets)) {
                try {
                    ArrayList<ShareTarget> copyLinkTargets = new ArrayList<>();
                    // A fixed copylink target built with the four-argument ShareTarget
                    // constructor, independent of install state.
                    copyLinkTargets.add(new ShareTarget(R.drawable.b_1, Integer.valueOf(R.string.uv), R.id.platform_id_copylink, "copylink"));
                    thirdPartyTargets = copyLinkTargets;
                } catch (Throwable th) {
                    // The throwable passes through a Result wrapper and is reported under
                    // FUNCTION_PLATFORM_DEAL_ERROR; thirdPartyTargets keeps its earlier value.
                    Throwable failure = KotlinResult.exceptionOrNull_impl(KotlinResult.constructor_impl(ResultKt.createFailure(th)));
                    if (failure != null) {
                        AppServices.reportShareError(failure.toString(), ShareErrorCode.FUNCTION_PLATFORM_DEAL_ERROR);
                    }
                }
            }
        } else {
            try {
                // Receives the built row, the panel data and the finished action row; its return
                // value replaces thirdPartyTargets and is what the fragment gets.
                thirdPartyTargets = f_2.withoutActionTargets(thirdPartyTargets, sharePanelData, panelTargets);
            } catch (Throwable th) {
                Throwable failure = KotlinResult.exceptionOrNull_impl(KotlinResult.constructor_impl(ResultKt.createFailure(th)));
                if (failure != null) {
                    AppServices.reportShareError(failure.toString(), ShareErrorCode.FUNCTION_PLATFORM_DEAL_ERROR);
                }
            }
        }
        // A null fragment throws NullPointerException before any fragment state is written.
        Objects.requireNonNull(sharePlatformsFragment);
        // The lists go into the fragment's Bundle through putSerializable. ArrayList passes this
        // check; the list returned by f_2.withoutActionTargets must pass it too, or this throws on the main thread.
        if (!(thirdPartyTargets instanceof Serializable)) {
            throw new IllegalArgumentException("Must be Serializable List");
        }
        // This path never fills the direct row, so its Bundle key is never written below.
        sharePlatformsFragment.directThirdPartyDataSource = null;
        sharePlatformsFragment.thirdPartyDataSource = thirdPartyTargets;
        sharePlatformsFragment.dataSource = panelTargets;
        // An existing Bundle is updated in place; keys are written only for non-empty lists, so
        // for an empty row any value already stored under its key in that Bundle is kept.
        if (sharePlatformsFragment.getArguments() != null) {
            List<ShareTarget> directList = sharePlatformsFragment.directThirdPartyDataSource;
            if (directList != null && !directList.isEmpty()) {
                sharePlatformsFragment.getArguments().putSerializable("DirectThirdPartyDataSource", (Serializable) sharePlatformsFragment.directThirdPartyDataSource);
            }
            List<ShareTarget> thirdPartyList = sharePlatformsFragment.thirdPartyDataSource;
            if (thirdPartyList != null && !thirdPartyList.isEmpty()) {
                sharePlatformsFragment.getArguments().putSerializable("ThirdPartyDataSource", (Serializable) sharePlatformsFragment.thirdPartyDataSource);
            }
            List<ShareTarget> dataList = sharePlatformsFragment.dataSource;
            if (dataList != null && !dataList.isEmpty()) {
                sharePlatformsFragment.getArguments().putSerializable("DataSource", (Serializable) sharePlatformsFragment.dataSource);
            }
        } else {
            // With no arguments yet, a new Bundle is filled by the same rule and attached; an
            // empty row has no key in it.
            Bundle bundle = new Bundle();
            List<ShareTarget> directList = sharePlatformsFragment.directThirdPartyDataSource;
            if (directList != null && !directList.isEmpty()) {
                bundle.putSerializable("DirectThirdPartyDataSource", (Serializable) sharePlatformsFragment.directThirdPartyDataSource);
            }
            List<ShareTarget> thirdPartyList = sharePlatformsFragment.thirdPartyDataSource;
            if (thirdPartyList != null && !thirdPartyList.isEmpty()) {
                bundle.putSerializable("ThirdPartyDataSource", (Serializable) sharePlatformsFragment.thirdPartyDataSource);
            }
            List<ShareTarget> dataList = sharePlatformsFragment.dataSource;
            if (dataList != null && !dataList.isEmpty()) {
                bundle.putSerializable("DataSource", (Serializable) sharePlatformsFragment.dataSource);
            }
            sharePlatformsFragment.setArguments(bundle);
        }
        // The same flag instance is handed to both the click adapter and the dismiss listener, so
        // the two share it for this panel.
        AtomicBoolean atomicBoolean = new AtomicBoolean();
        sharePlatformsFragment.forwardItemClickListener = new ForwardItemClickAdapter(atomicBoolean, builder);
        // The constructor's listener is registered first, then builder.panelListener when present.
        sharePlatformsFragment.listeners.add(sharePanelListener);
        SharePanelListener builderListener = builder.panelListener;
        if (builderListener != null) {
            sharePlatformsFragment.listeners.add(builderListener);
        }
        sharePlatformsFragment.dismissListener = new ShareDismissListener(atomicBoolean);
        sharePlatformsFragment.shareModel = shareModel;
        Activity activity = builder.activity;
        // If the activity is missing or finishing, the fragment keeps all the data set above but
        // is not shown.
        if (activity != null && !activity.isFinishing()) {
            FragmentManager supportFragmentManager = builder.activity.getSupportFragmentManager();
            sharePlatformsFragment.source = "forward";
            sharePlatformsFragment.showPanel(supportFragmentManager, "forward");
        }
    }

    /**
     * Only stores the three collaborators; all work happens in accept.
     */
    public ShareResultConsumer(SharePanels.SharePanelBuilder sharePanelBuilder, SharePlatformsFragment sharePlatformsFragment, SharePanelListener sharePanelListener) {
        this.builder = sharePanelBuilder;
        this.fragment = sharePlatformsFragment;
        this.listener = sharePanelListener;
    }
}
