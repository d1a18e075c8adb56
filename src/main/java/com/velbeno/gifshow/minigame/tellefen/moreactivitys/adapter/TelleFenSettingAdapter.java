/*
 * Reports when a setting switch is toggled. Each SlipSwitchButton carries its
 * TelleFenSettingItemData as its view tag, and onSwitchChanged reads that tag back and passes the
 * item's action type and the new checked state to switchClickListener. settingItems and
 * switchClickListener are public fields that callers assign. Nothing is reported while the
 * listener is null.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import base.DynamicTabsConfig;

import com.kwai.library.widget.button.SlipSwitchButton;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.TelleFenSettingItemData;

import java.util.List;

public class TelleFenSettingAdapter extends DynamicTabsConfig implements SlipSwitchButton.OnSwitchChangeListener {
    public List<TelleFenSettingItemData> settingItems;
    public OnItemSwitchClickListener switchClickListener;

    @Override
    public void onSwitchChanged(SlipSwitchButton slipSwitchButton, boolean isChecked) {
        // The instanceof test also fails for a null tag, so a switch with no item attached is
        // ignored.
        if (slipSwitchButton.getTag() instanceof TelleFenSettingItemData) {
            TelleFenSettingItemData itemData = (TelleFenSettingItemData) slipSwitchButton.getTag();
            if (itemData != null) {
                // The field is copied into a local so that the null check and the call both use
                // the same listener.
                OnItemSwitchClickListener listener = switchClickListener;
                if (listener != null) {
                    listener.onItemSwitch(itemData.mActionType, isChecked);
                }
            }
        }
    }

    public TelleFenSettingAdapter(Context context, RecyclerView recyclerView, String text) {
        super(context, recyclerView);
    }

    public interface OnItemSwitchClickListener {
        public void onItemSwitch(int actionType, boolean isChecked);
    }
}
