/*
 * Handles a tap on one share-platform entry. It reports the entry and its absolute position to the
 * presenter's listener, may broadcast an icon refresh, hides that entry's red-dot badge and writes
 * a preference for it, then dismisses the presenter's fragment. Every piece of state it reads
 * lives on the presenter passed in.
 */
package com.velbeno.gifshow.zygote.share.fragment;

import android.view.View;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.widget.BaseClickListener;
import com.velbeno.gifshow.zygote.share.event.RefreshShareIconEvent;
import com.velbeno.gifshow.zygote.share.misc.ShareAdapterFactory;
import com.velbeno.gifshow.zygote.share.misc.ShareTarget;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;

import abtest.DefaultPreferenceHelper;
import prefs.PreferenceHolder;
import org.greenrobot.eventbus.EventBus;
import prefs.PrefsWriter;
import strings.StringConcat;

public class SharePlatformClickListener extends BaseClickListener {

  public final SharePlatformsFragment.SharePresenter presenter;

  public final ShareTarget platformInfo;

  public SharePlatformClickListener(SharePlatformsFragment.SharePresenter presenter,
      ShareTarget info) {
    super();

    this.presenter = presenter;
    platformInfo = info;
  }

  @Override
  public void doClick(View view) {
    // A detached fragment gets no handling at all, so neither the listener nor the badge is
    // touched.
    if (presenter.fragment.isDetached()) {
      return;
    }

    // Position is offset plus list index: offset 2 and the third platform (index 2) give 4, while
    // an entry not in the list gives the offset minus 1.
    int index = presenter.positionOffset + presenter.platforms.indexOf(platformInfo);
    if (presenter.itemClickListener != null) {
      presenter.itemClickListener.onForwardItemClick(platformInfo, index);
    }

    // A RefreshShareIconEvent is posted on the default EventBus only when compactPadding is set
    // and the platform resolves to a third-party channel.
    if (presenter.compactPadding && platformInfo != null) {
      BaseSharePlatform platform =
          ShareAdapterFactory.createPlatform(platformInfo.mPlatformId, presenter.getGifshowActivity());
      if (platform != null
          && platform.getChannelType() == BaseSharePlatform.ShareChannelType.THIRD_PARTY) {
        EventBus.getDefault().post(new RefreshShareIconEvent());
      }
    }

    // The badge is handled only while it is showing: the view is hidden and a preference entry is
    // written for it.
    if (presenter.redDotView != null && presenter.redDotView.getVisibility() == View.VISIBLE) {
      presenter.redDotView.setVisibility(View.GONE);

      boolean isFloatingWindow = false;
      if (platformInfo != null && platformInfo.mPlatformId == R.id.platform_id_floating_window) {
        isFloatingWindow = true;
      }

      if (isFloatingWindow) {
        PrefsWriter
            .putBoolean(DefaultPreferenceHelper.preferences, "is_show_live_play_settings_red_dot", false);
      } else if (platformInfo != null) {
        // The key is the platform name plus the suffix, so a platform named "X" gives
        // "XRED_DOT_CLICK".
        String tagKey =
            StringConcat.concat(new StringBuilder(), platformInfo.mPlatformName, "RED_DOT_CLICK");
        PrefsWriter.d(PreferenceHolder.preferences, tagKey, true);
      }
    }

    // Any exception from dismiss is printed and swallowed, so the click handler itself never
    // throws.
    try {
      presenter.fragment.dismiss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
