/*
 * Runnable that starts the launch state machine: it sets the state to "start" with code -1,
 * chooses the base for the clocks and installs the IPC handler that later reports need. If more
 * than 40 seconds have passed since the given start time, both clocks restart from now and
 * isTooLongTime blocks every event but relaunch and ui_exit.
 */
package app.frog.launch;

import android.os.SystemClock;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.activitywrapper.GameProcessMessageHandler;

public class GameStartTask implements Runnable {
    public final EventStateMachineManager manager;
    public final long startTime;
    public final GameProcessMessageHandler handler;
    @Override
    public void run() {
        ZtGameLog.d("EventStateMachineManage","开始时间:"+startTime+ "  当前时间:"+ SystemClock.elapsedRealtime());
        manager.state = "start";
        manager.stateCode = -1;

        // Example: startTime 1000 and now 45000 gives 44000 ms, which is over the 40000 ms limit,
        // so timing restarts from now.
        if ((SystemClock.elapsedRealtime() - startTime) > 40 * 1000){
            manager.stateStartTime = SystemClock.elapsedRealtime();
            manager.startTime = SystemClock.elapsedRealtime();
            manager.isTooLongTime = true;
        }else{
            manager.stateStartTime = startTime;
            manager.startTime = startTime;
            manager.isTooLongTime = false;
        }
        manager.ipcHandler = handler;
    }
    public GameStartTask(EventStateMachineManager manager, long startTime, GameProcessMessageHandler handler) {
        this.manager = manager;
        this.startTime = startTime;
        this.handler = handler;
    }

}
