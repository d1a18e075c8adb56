/*
 * Two-state transition dialog for saving a mini game to the home screen, where the state is
 * whether saveClickCount is still 0. onViewCreated binds the three text views and wires the cancel
 * and save clicks to clickListener, passing the current state; a save click bumps the counter
 * after notifying. onResume reports dialogShow with the state, and onStop sets the content and
 * save labels to the strings for that state, so the next showing uses them. Each view and listener
 * access is null-checked, so an unbound view or a missing listener is skipped.
 */
package com.velbeno.gifshow.minigame.shortcut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.gifshow.fragment.ContainerFragment;
import com.velbeno.gifshow.minigame.shortcut.listeners.ShortcutTransitionDialogClickListener;
import com.velbeno.utility.AppUtils2;

import app.util7.ActivityContentHelper;

/**
 * 小游戏保存到桌面快捷方式的过渡弹窗
 */
public final class MiniGameSaveShortcutTransitionDialog extends ContainerFragment {
    /**
     * 点击“保存到桌面”次数
     */
    public int saveClickCount = 0;

    public TextView contentText;
    public TextView saveButton;
    public TextView cancelButton;

    public ShortcutTransitionDialogClickListener clickListener;

    public final boolean isInitialState() {
        return saveClickCount == 0;
    }

    @Override
    public void onStop() {
        super.onStop();
        // After any save click, for example one, the labels become R.string.ala and c37; with zero
        // clicks they are alb and bzz. A null getContext() sets null text.
        if (saveClickCount > 0) {
            if (contentText != null) {
                contentText.setText(getContext() != null ? getContext().getString(R.string.ala) : null);
            }
            if (saveButton != null) {
                saveButton.setText(getContext() != null ? getContext().getString(R.string.c37) : null);
            }
        } else {
            if (contentText != null) {
                contentText.setText(getContext() != null ? getContext().getString(R.string.alb) : null);
            }
            if (saveButton != null) {
                saveButton.setText(getContext() != null ? getContext().getString(R.string.bzz) : null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (clickListener != null) {
            clickListener.dialogShow(isInitialState());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setCancelable(false);
        // dialogWidth, inherited from ContainerFragment, becomes 318 dp converted to pixels for
        // this context.
        dialogWidth = AppUtils2.dip2px(getContext(), 318.0F);
        return ActivityContentHelper.inflate(inflater, com.torrotra.snaplaycoin.R.layout.fm, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentText = view.findViewById(com.torrotra.snaplaycoin.R.id.tv_minigame_content);
        cancelButton = view.findViewById(com.torrotra.snaplaycoin.R.id.btn_minigame_cancel);
        saveButton = view.findViewById(com.torrotra.snaplaycoin.R.id.btn_minigame_save_or_setting);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AutoLogHelper.logViewOnClick(view);
                    if (clickListener != null) {
                        clickListener.cancelBtnClick(isInitialState());
                    }
                }
            });
        }
        if (saveButton != null) {
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AutoLogHelper.logViewOnClick(view);
                    if (clickListener != null) {
                        clickListener.saveOrSettingBtnClick(isInitialState());
                    }
                    // Incremented after the callback, so the first save click reports
                    // isInitialState true and every later one reports false.
                    saveClickCount++;
                }
            });
        }
    }
}
