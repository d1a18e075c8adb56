package com.velbeno.gifshow.minigame.tellefen.pay;

/**
 * Portrait variant; all behaviour comes from the base relay activity.
 */
public class TelleFenPortraitPayActivity extends TelleFenBasePayRelayActivity {
}
