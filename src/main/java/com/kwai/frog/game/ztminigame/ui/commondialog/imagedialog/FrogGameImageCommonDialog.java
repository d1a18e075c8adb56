/*
 * Shows a dialog whose middle area is a fixed grid of recommended game icons, and reports which
 * games it lists. bindDialogUi stores the UI bean and its image area. onViewCreated later turns
 * that area into a non-scrolling grid, and addShowParams turns it into show-report parameters.
 * Binding must therefore come first: otherwise the grid is hidden and both parameters are "[]".
 */
package com.kwai.frog.game.ztminigame.ui.commondialog.imagedialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.frog.game.ztminigame.ui.commondialog.FrogGameBaseCommonDialog;
import com.torrotra.snaplaycoin.R;

import java.util.HashMap;
import java.util.List;

import app.popup.DialogImageAreaBean;
import app.popup.DialogRecommendIconBean;
import app.popup.DialogUiBean;

import game.dialog.GameIconAdapter;

import viewutil.ViewLayoutUtils;

/**
 * 图片类型支持点击事件弹窗
 */
public final class FrogGameImageCommonDialog extends FrogGameBaseCommonDialog {

    public DialogUiBean model;
    /**
     * Image area taken from the bound bean; it stays null until bindDialogUi runs.
     */
    public DialogImageAreaBean contentImage;
    public RecyclerView imageList;

    @Override
    public DialogUiBean getDialogUi() {
        return model;
    }

    @Override
    public void bindDialogUi(DialogUiBean dialogUiBean) {
        model = dialogUiBean;
        contentImage = dialogUiBean.contentImage;
    }

    @Override
    public void addShowParams(HashMap<String, Object> params) {
        // Both lists keep the icons' order. The index counts every slot, null ones included, so
        // icons [id 7, null, id 9] give rec_game_id "[7,9]" and rec_index "[1,3]", and a missing
        // area or icon list gives "[]" for both.
        StringBuilder gameIdsData = new StringBuilder();
        StringBuilder gameIdsIndex = new StringBuilder();
        if (contentImage != null && contentImage.icons != null) {
            int index = 0;
            for (DialogRecommendIconBean iconBean : contentImage.icons) {
                index++;
                if (iconBean == null) {
                    continue;
                }
                // The index text is non-empty once the first icon is kept, so commas only ever go
                // between entries, never before the first.
                if (gameIdsIndex.length() > 0) {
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
        // If there is no area, the column count is zero or less, or there are no icons, the grid
        // is hidden and the method returns without setting up a layout manager or adapter.
        if (contentImage == null || contentImage.column <= 0
                || recIcons == null || recIcons.isEmpty()) {
            if (imageList != null) {
                imageList.setVisibility(View.GONE);
            }
            return;
        }

        if (imageList != null) {
            imageList.setVisibility(View.VISIBLE);
        }

        // Integer.MIN_VALUE marks an unset margin; any other value is applied to both the left and
        // right sides.
        if (contentImage.leftRightMargin != Integer.MIN_VALUE) {
            if (imageList != null) {
                ViewLayoutUtils.setMargins(imageList, contentImage.leftRightMargin, null,
                        contentImage.leftRightMargin, null,
                        10);
            }
        }

        if (imageList != null) {
            // Each row holds column icons, so six icons with column 3 make two rows; vertical
            // scrolling is turned off so the grid does not scroll on its own.
            imageList.setLayoutManager(new GridLayoutManager(getActivity(), contentImage.column) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }
        if (imageList != null) {
            // The adapter receives the base dialog's key and listener along with the icon list.
            imageList.setAdapter(
                    new GameIconAdapter(dialogKey, recIcons, listener, 2131558562/* 游戏icon item */));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frog_game_image_common_dialog/* 中间图片类型弹窗 */;
    }
}
