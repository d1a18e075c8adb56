package com.velbeno.gifshow.log;

import com.velbeno.gifshow.minigame.tellefen.moreactivitys.activity.TelleFenSettingActivity;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.adapter.TelleFenSettingAdapter;

/**
 * Forwards switch toggles to TelleFenSettingActivity. The held object must be that activity, or the
 * cast throws ClassCastException.
 */
public final class SettingChangeListener implements TelleFenSettingAdapter.OnItemSwitchClickListener {

  public final Object activity;

  public SettingChangeListener(Object object) {
    this.activity = object;
  }

  @Override
  public void onItemSwitch(int position, boolean checked) {
    TelleFenSettingActivity.dispatchItemSwitchClick((TelleFenSettingActivity) this.activity, position, checked);
  }
}
