package com.velbeno.gifshow.minigame.tellefen.gametask.event;

/**
 * 刷新Coin事件
 */
public class ZtGameRefreshCoinEvent {
}
