/*
 * Three shortcut-save callbacks; only the failure one carries data, an error message.
 */
package com.velbeno.gifshow.minigame.shortcut.listeners;

public interface ShortcutListener {
    // 保存到桌面成功
    void saveShortcutSuccess();

    // 桌面添加失败
    void saveShortcutFail(String errMsg);

    void saveShortcutComplete();
}
