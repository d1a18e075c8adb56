/*
 * Broadcast receiver that ignores every intent. When the class loads, its static initializer fills
 * a shared list with a single CrashLogger.
 */
package app.storage2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import crash.CrashLogger;

public class InitReceiver extends BroadcastReceiver {
    public static final List<Object> initializers;

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    static {
        ArrayList<Object> list = new ArrayList<>();
        initializers = list;
        list.add(new CrashLogger());
    }
}
