/*
 * Shared base for a family of game dialogs built on ContainerFragment: a subclass supplies the
 * layout through getLayoutId and the configuration bean through getDialogUi, and this class binds
 * that bean onto whichever standard views the layout contains. onCreateView sets cancelability and
 * width before the layout is inflated. onViewCreated looks up the views, styles them and wires
 * click handlers. onResume reports each showing to the listener, with parameters collected from
 * the addShowParams hook. getDialogUi is read in both creation steps, so it must already return
 * its bean when the view is built; a null bean yields a non-cancelable dialog with no close button
 * and no select row.
 */
package com.kwai.frog.game.ztminigame.ui.commondialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.kwai.frog.game.ztminigame.ui.commondialog.imagedialog.FrogGameImageCommonNewUiDialog;
import com.kwai.frog.game.ztminigame.ui.commondialog.listeners.FrogGameCommonDialogListener;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.fragment.ContainerFragment;
import com.velbeno.utility.AppUtils2;
import com.velbeno.utility.StringUtils;

import java.util.HashMap;

import app.minigame.exitdialog.CloseClickListener;
import app.minigame.exitdialog.LeftButtonClickListener;
import app.minigame.exitdialog.RightButtonClickListener;
import app.minigame.exitdialog.SelectIconClickListener;

import app.popup.DialogUiBean;

import app.util7.ActivityContentHelper;

import app.util2.GameUtils;

public abstract class FrogGameBaseCommonDialog extends ContainerFragment {

    /**
     * Receives dialogShow on every onResume; when it is null, no show event is sent.
     */
    public FrogGameCommonDialogListener listener;
    public TextView titleView;
    public TextView contentView;
    public TextView selectDescView;
    public ImageView selectIconView;

    public TextView leftButton;
    public TextView rightButton;
    public Group selectGroup;

    public ImageView closeButton;
    public boolean hasShown;

    public String dialogKey;

    /**
     * Hook for subclasses to add entries to the map passed to dialogShow; the base adds nothing,
     * and a fresh map is built for each call.
     */
    public void addShowParams(HashMap<String, Object> shownParams) {
    }

    public boolean autoDismiss = true;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so a dialog that returns to the foreground is
        // reported as shown again.
        HashMap<String, Object> map = new HashMap<>();
        addShowParams(map);
        if (listener != null) {
            listener.dialogShow(map);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any lookup may return null, because a subclass layout need not contain every view; each
        // later use is null-checked.
        closeButton = view.findViewById(R.id.iv_top_game_dialog_close);
        titleView = view.findViewById(R.id.tv_game_title);
        contentView = view.findViewById(R.id.tv_game_content);
        selectIconView = view.findViewById(R.id.iv_game_item_select_icon);
        selectDescView = view.findViewById(R.id.tv_game_item_select_desc);
        selectGroup = view.findViewById(R.id.game_item_select_group);
        leftButton = view.findViewById(R.id.btn_game_left);
        rightButton = view.findViewById(R.id.btn_game_right);
        DialogUiBean dialogUi = getDialogUi();
        boolean isShowClose = dialogUi != null && dialogUi.showTopCloseButton;
        // The close button is shown only when the bean asks for it and the dialog is not a
        // FrogGameImageCommonNewUiDialog; in every other case it is set to GONE, which overrides a
        // layout that leaves it visible.
        if (isShowClose && !(FrogGameBaseCommonDialog.this instanceof FrogGameImageCommonNewUiDialog)) {
            if (closeButton != null) {
                closeButton.setVisibility(View.VISIBLE);
            }
            if (closeButton != null) {
                closeButton.setOnClickListener(new CloseClickListener(FrogGameBaseCommonDialog.this));
            }
        } else {
            if (closeButton != null) {
                closeButton.setVisibility(View.GONE);
            }
        }

        if (titleView != null) {
            // When the bean or its title is missing, null is passed to applyTextStyle rather than
            // skipping the call.
            GameUtils.applyTextStyle(titleView, (dialogUi == null || dialogUi.title == null) ? null : dialogUi.title.textDesc);
        }

        if (contentView != null) {
            GameUtils.applyTextStyle(contentView, (dialogUi == null || dialogUi.contentText == null) ? null : dialogUi.contentText.textDesc);
        }

        if (leftButton != null) {
            GameUtils.applyButtonStyle(leftButton, dialogUi != null ? dialogUi.leftButton : null);
        }
        if (rightButton != null) {
            GameUtils.applyButtonStyle(rightButton, dialogUi != null ? dialogUi.rightButton : null);
        }
        // The select row appears only when extraItem.textDesc.name is non-empty by
        // StringUtils.isNotEmpty; for example, a name of "" or a missing extraItem hides
        // selectGroup, and then no icon click handler is set.
        if (StringUtils.isNotEmpty(dialogUi != null && dialogUi.extraItem != null && dialogUi.extraItem.textDesc != null ? dialogUi.extraItem.textDesc.name : null)) {
            if (selectGroup != null) {
                selectGroup.setVisibility(View.VISIBLE);
            }
            if (selectDescView != null) {
                GameUtils.applyTextStyle(selectDescView, (dialogUi == null || dialogUi.extraItem == null) ? null : dialogUi.extraItem.textDesc);
            }
            if (selectIconView != null) {
                selectIconView.setOnClickListener(new SelectIconClickListener(FrogGameBaseCommonDialog.this));
            }
        } else {
            if (selectGroup != null) {
                selectGroup.setVisibility(View.GONE);
            }
        }

        // Button handlers are attached even when dialogUi is null, so in that case the listeners
        // are built with a null bean.
        if (leftButton != null) {
            leftButton.setOnClickListener(new LeftButtonClickListener(dialogUi, FrogGameBaseCommonDialog.this));
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(new RightButtonClickListener(dialogUi, FrogGameBaseCommonDialog.this));
        }
    }

    /**
     * 获取弹窗资源Id。
     * @return layout
     */
    public abstract int getLayoutId();

    public abstract DialogUiBean getDialogUi();

    public abstract void bindDialogUi(DialogUiBean bean);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogUiBean dialogUi = getDialogUi();
        // A missing bean makes the dialog non-cancelable rather than cancelable.
        setCancelable(dialogUi != null ? dialogUi.isCancelable : false);
        // The width is fixed at 318 dp, converted for the current context, before the layout is
        // inflated.
        dialogWidth = AppUtils2.dip2px(getContext(), 318.0f);
        return ActivityContentHelper.inflate(inflater, getLayoutId(), container, false);
    }
}
