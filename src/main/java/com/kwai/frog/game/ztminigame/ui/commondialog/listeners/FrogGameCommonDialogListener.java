package com.kwai.frog.game.ztminigame.ui.commondialog.listeners;

import com.kwai.frog.game.combus.widgets.FrogRoundImageView;

import java.util.HashMap;

import app.popup.DialogActionBean;
import app.popup.DialogIconBean;

/**
 * 配置弹窗的相关点击事件回调
 */
public interface FrogGameCommonDialogListener {

    // icon区域点击事件
    void iconClick(DialogActionBean actionBean, HashMap<String, Object> params);

    // 顶部区域关闭点击事件
    void clickTopCloseBtn(HashMap<String, Object> params);

    // 左侧按钮点击
    void clickLeftBtn(boolean hasAction, DialogActionBean action, HashMap<String, Object> params);

    // 右侧按钮点击
    void clickRightBtn(boolean hasAction, DialogActionBean action, HashMap<String, Object> params);

    // 弹窗展示
    void dialogShow(HashMap<String, Object> params);

    // 图片请求方式
    void requestImageUrl(String imageUrl, DialogIconBean model, FrogRoundImageView imageView);
}
