/*
 * Callbacks for a dialog being shown and for a left or right button click.
 */
package com.kwai.frog.game.ztminigame.ui.commondialog.listeners;

public interface CommonDialogShowedListener {
    void dialogShow();

    void dialogBtnClick(boolean leftClick);
}
