/*
 * Receives show, cancel and save-or-setting events, each tagged with whether saveClickCount is 0.
 */
package com.velbeno.gifshow.minigame.shortcut.listeners;

public interface ShortcutTransitionDialogClickListener {

    // 点击取消
    void cancelBtnClick(boolean isInitialState);

    // 点击保存或设置
    void saveOrSettingBtnClick(boolean isInitialState);

    // 弹窗展示
    void dialogShow(boolean isInitialState);
}
