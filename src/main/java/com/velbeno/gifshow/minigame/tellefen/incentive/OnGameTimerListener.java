/*
 * Receives a tick for each timer update and a call when the game timer finishes.
 */
package com.velbeno.gifshow.minigame.tellefen.incentive;

import countdown.TimerTickInfo;

public interface OnGameTimerListener  {

    void onTimerTick(TimerTickInfo timerTickInfo);

    void onTimerFinish();
}
