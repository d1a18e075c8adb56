package com.velbeno.gifshow.minigame.tellefen.pay;

/**
 * 横屏拉起第三方sdk支付页面
 */
public class TelleFenHorizontalThirdPayRelayActivity extends TelleFenBasePayThirdActivity {
}
