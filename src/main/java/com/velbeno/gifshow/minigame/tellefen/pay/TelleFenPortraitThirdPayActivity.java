package com.velbeno.gifshow.minigame.tellefen.pay;

/**
 * 竖屏拉起第三方sdk支付页面
 */
public class TelleFenPortraitThirdPayActivity extends TelleFenBasePayThirdActivity {
}
