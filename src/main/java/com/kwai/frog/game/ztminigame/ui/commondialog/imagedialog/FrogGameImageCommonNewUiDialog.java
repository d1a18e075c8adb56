/*
 * Shows the newer-style icon-grid dialog: a sheet anchored to the bottom whose middle area is a
 * non-scrolling grid of recommended game icons, plus show-report parameters for the listed games.
 * bindDialogUi stores the UI bean and its image area, which onViewCreated and addShowParams later
 * read, so binding must come first. onCreateView sets the width and inflates the layout.
 * onActivityCreated places the window at the bottom with a bottom animation style, and
 * onViewCreated fills the grid and, when hasShown is set, restyles the two buttons. From API 28,
 * onStop changes the window animation again.
 */
package com.kwai.frog.game.ztminigame.ui.commondialog.imagedialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.frog.game.ztminigame.ui.commondialog.FrogGameBaseCommonDialog;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.log.AppUtils2;

import java.util.HashMap;
import java.util.List;

import app.popup.DialogImageAreaBean;
import app.popup.DialogRecommendIconBean;
import app.popup.DialogUiBean;

import game.dialog.GameIconAdapter;

import app.device.DeviceInfo2;

import app.util7.ActivityContentHelper;
import app.util7.DisplayUtils;

import viewutil.ViewLayoutUtils;

/**
 * 图片类型支持点击事件弹窗
 * new ui适配
 */
public final class FrogGameImageCommonNewUiDialog extends FrogGameBaseCommonDialog {

    public DialogUiBean model;
    /**
     * Image area from the bound bean; null until bindDialogUi runs, which leaves the grid hidden.
     */
    public DialogImageAreaBean contentImage;
    public RecyclerView imageList;

    @Override
    public DialogUiBean getDialogUi() {
        return model;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs only from Android P (API 28); a dialog without a window is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Dialog dialog = getDialog();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(-1);
            }
        }
    }

    @Override
    public void bindDialogUi(DialogUiBean dialogUiBean) {
        model = dialogUiBean;
        contentImage = dialogUiBean.contentImage;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The dialog is read before super runs, and its window settings are applied only after
        // super has finished.
        Dialog dialog = getDialog();
        super.onActivityCreated(savedInstanceState);
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setWindowAnimations(R.style.frog_game_dialog_bottom_animation);
            // Bottom gravity combined with horizontal centering pins the dialog to the bottom
            // edge, in the middle of the screen.
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
    }

    @Override
    public void addShowParams(HashMap<String, Object> params) {
        StringBuilder gameIdsData = new StringBuilder();
        StringBuilder gameIdsIndex = new StringBuilder();
        // The index counts null slots too, so [id 4, null, id 5] yields rec_game_id "[4,5]" and
        // rec_index "[1,3]"; with no icons, both are "[]".
        if (contentImage != null && contentImage.icons != null) {
            int index = 0;
            for (DialogRecommendIconBean iconBean : contentImage.icons) {
                index++;
                if (iconBean == null) {
                    continue;
                }
                // The index text becomes non-empty after the first kept icon, so separators go
                // only between entries.
                if (gameIdsIndex.length() != 0) {
                    gameIdsData.append(",");
                    gameIdsIndex.append(",");
                }
                gameIdsData.append(iconBean.gameId);
                gameIdsIndex.append(index);
            }
        }

        params.put("rec_game_id", "[" + gameIdsData + "]");
        params.put("rec_index", "[" + gameIdsIndex + "]");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageList = view.findViewById(R.id.rv_main_image);
        List<DialogRecommendIconBean> recIcons = contentImage != null ? contentImage.icons : null;
        // Unlike an early return, this if/else falls through, so the button restyle below runs
        // whether or not the grid is shown.
        if (contentImage == null || contentImage.column <= 0
                || recIcons == null || recIcons.isEmpty()) {
            if (imageList != null) {
                imageList.setVisibility(View.GONE);
            }
        } else {

            if (imageList != null) {
                imageList.setVisibility(View.VISIBLE);
            }

            // Integer.MIN_VALUE means no margin was set; any other value is applied to both the
            // left and right sides.
            if (contentImage.leftRightMargin != Integer.MIN_VALUE) {
                if (imageList != null) {
                    ViewLayoutUtils.setMargins(imageList, contentImage.leftRightMargin, null,
                            contentImage.leftRightMargin, null,
                            10);
                }
            }

            if (imageList != null) {
                // column fixes how many icons sit in each row, so five icons in 2 columns make
                // three rows; vertical scrolling is disabled so the grid does not scroll itself.
                imageList.setLayoutManager(new GridLayoutManager(getActivity(), contentImage.column) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
            }
            if (imageList != null) {
                // The new-UI item layout is used for each icon, with the base dialog's key and
                // listener passed through.
                imageList.setAdapter(
                        new GameIconAdapter(dialogKey, recIcons, listener, R.layout.frog_game_image_new_ui_item/* 游戏icon item */));
            }
        }

        // With hasShown set, the left button loses its background and gets text size 16, a
        // sans-serif normal typeface and the left-button color. Both buttons take their bottom
        // padding from dimension resources while keeping their left, top and right padding.
        if (hasShown) {
            if (leftButton != null) {
                leftButton.setBackground(null);
                ViewLayoutUtils.setPadding(leftButton, leftButton.getPaddingLeft(), leftButton.getPaddingTop(), leftButton.getPaddingRight(),
                        AppUtils2.getDimensionById(R.dimen.frog_game_dialog_left_btn_padding_bottom));
                leftButton.setTextSize(16.0F);
                leftButton.setTextColor(AppUtils2.getColorById(R.color.frog_game_dialog_left_btn_text_color));
                leftButton.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            }
            if (rightButton != null) {
                ViewLayoutUtils.setPadding(rightButton, rightButton.getPaddingLeft(), rightButton.getPaddingTop(), rightButton.getPaddingRight(),
                        AppUtils2.getDimensionById(R.dimen.frog_game_dialog_right_btn_padding_bottom));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // hasShown also sets dialogWidth to half the screen height, using integer division, before
        // inflation; a 2400-pixel-tall screen gives 1200.
        if (hasShown) {
            dialogWidth = DisplayUtils.getScreenHeight(DeviceInfo2.getApplication()) / 2;
        }
        // Inflates the layout from getLayoutId through ActivityContentHelper without attaching it
        // to the container.
        return ActivityContentHelper.inflate(inflater, getLayoutId(), container, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frog_game_image_common_new_ui_dialog/* 中间图片类型弹窗 新版UI*/;
    }
}
