/*
 * Shows a text dialog with an optional top icon taken from the bound DialogUiBean's topIcon.
 * bindDialogUi extracts the icon description. onViewCreated then does one of three things: hides
 * the icon view, sets a bundled drawable chosen by type, or hands the url to the listener to load.
 */
package com.kwai.frog.game.ztminigame.ui.commondialog.textdialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.frog.game.combus.widgets.FrogRoundImageView;
import com.kwai.frog.game.ztminigame.ui.commondialog.FrogGameBaseCommonDialog;
import com.kwai.frog.game.ztminigame.ui.commondialog.listeners.FrogGameCommonDialogListener;
import com.torrotra.snaplaycoin.R;

import java.util.Objects;

import app.popup.DialogIconBean;
import app.popup.DialogIconPackBean;
import app.popup.DialogUiBean;

import app.util2.GameUtils;

/**
 * 文案类型支持点击事件弹窗
 */
public final class FrogGameTextCommonDialog extends FrogGameBaseCommonDialog {

    public DialogUiBean model;
    public DialogIconBean topIconDesc;

    public FrogRoundImageView iconView;

    @Override
    public DialogUiBean getDialogUi() {
        return model;
    }

    @Override
    public void bindDialogUi(DialogUiBean dialogUiBean) {
        // dialogUiBean must be non-null. A missing topIcon leaves topIconDesc null, which hides
        // the icon view.
        model = dialogUiBean;
        DialogIconPackBean icon = model.topIcon;
        topIconDesc = icon != null ? icon.iconDesc : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iconView = view.findViewById(R.id.iv_top_icon);
        if (topIconDesc == null) {
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
        } else {
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            // A non-null type takes precedence over the url. If both are null, the view stays
            // visible but no image is set here.
            String iconType = topIconDesc != null ? topIconDesc.type : null;
            String iconUrl = topIconDesc != null ? topIconDesc.url : null;
            if (iconType != null) {
                FrogRoundImageView imageView = iconView;
                if (imageView != null) {
                    if (topIconDesc == null) {
                        iconView.setVisibility(View.GONE);
                    } else {
                        iconView.setVisibility(View.VISIBLE);
                        String desc = topIconDesc.type;
                        // Only "shortcut" selects the shortcut drawable. "warning" and every other
                        // type use the alarm drawable, so a type of "info" shows the alarm.
                        if (Objects.equals(desc, "warning")) {
                            iconView.setImageResource(R.drawable.squirrel_quiz2_popup_alarm);
                        } else if (Objects.equals(desc, "shortcut")) {
                            iconView.setImageResource(R.drawable.frog_game_dialog_shortcut_icon);
                        } else {
                            iconView.setImageResource(R.drawable.squirrel_quiz2_popup_alarm);
                        }
                        // Layout params are applied from topIconDesc after the drawable is chosen.
                        GameUtils.applyLayoutParams(imageView, topIconDesc);
                    }
                }
            } else if (iconUrl != null) {
                FrogRoundImageView imageView = iconView;
                if (imageView != null) {
                    // Loading the url is left to the listener. With no listener set, nothing is
                    // loaded and the view stays empty.
                    FrogGameCommonDialogListener listener = this.listener;
                    if (listener != null) {
                        listener.requestImageUrl(iconUrl, topIconDesc, imageView);
                    }
                }
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.frog_game_text_common_dialog/* 文案类型弹窗 */;
    }
}
