/*
 * Activity that ends itself at once: onCreate logs, then finishes and removes its whole task, and
 * onPause suppresses the transition.
 */
package com.velbeno.gifshow.minigame.tellefen;

import android.os.Bundle;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.gifshow.minigame.base.TelleFenBaseActivity;

public class TelleFenBackToMainTaskActivity extends TelleFenBaseActivity {

    @Override
    public void onPause() {
        // Placed before super.onPause so no animation plays as it closes.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZtGameLog.i("TelleFenBackToMainTaskAct", "onCreate");
        finishAndRemoveTask();
    }
}
