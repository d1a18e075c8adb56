package com.kwai.frog.game.engine.adapter.multiprocess.prestart;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started in game process :tellefen1 ahead of a launch so the process is warm; it serves no binder.
 */
public class PreStartGame2Service extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
