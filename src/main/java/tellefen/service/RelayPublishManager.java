/*
 * Lazily creates one shared manager that sets up debug control once and hands game-event reports
 * to a background executor. initDebugControl moves state from 0 to STATE_INIT and then STATE_DONE
 * under the instance lock, so repeated or concurrent calls return early. reportGameEvent and
 * postGameEvent wrap their arguments in a ReportEventTask and pass it to TaskExecutor.
 */
package tellefen.service;

import android.app.Application;

import app.device.DeviceInfo2;

import com.example.debugcontrol.SoGameDebugControlManager;

import executor.TaskExecutor;

import java.util.Objects;

public class RelayPublishManager {

    /**
     * Volatile so double-checked locking in getInstance publishes a fully built instance to other
     * threads.
     */
    public static volatile RelayPublishManager instance = null;
    public String from = "";
    public String sceneFrom = "";
    public volatile int state = 0;
    private final int STATE_INIT = 1;
    private final int STATE_DONE = 2;

    public static RelayPublishManager getInstance() {
        if (instance == null) {
            synchronized (RelayPublishManager.class) {
                if (instance == null) {
                    instance = new RelayPublishManager();
                }
            }
        }
        return instance;
    }

    public RelayPublishManager() {
    }

    public void initDebugControl() {
        // Unlocked fast path; the same check is repeated under the lock so only one thread
        // performs setup.
        if (state == STATE_DONE || state == STATE_INIT) {
            return;
        }

        synchronized (RelayPublishManager.this) {
            if (state == STATE_DONE || state == STATE_INIT) {
                return;
            }
            state = STATE_INIT;

            SoGameDebugControlManager debugControl = SoGameDebugControlManager.getInstance();
            final Application application=DeviceInfo2.getApplication();
            final GameDebugControlLog deviceType=GameDebugControlLog.INSTANCE;
            Objects.requireNonNull(debugControl);
            // With no application available, debug control is left unconfigured, yet state still
            // becomes STATE_DONE, so later calls never retry.
            if (application != null) {
                debugControl.application = application;
                debugControl.handler = deviceType;
                debugControl.handler = deviceType;
                debugControl.load(false);
            }
            state = STATE_DONE;
        }
    }

    public void reportGameEvent(String gameId, int gameEvent, String from,long duration){
        // Passes a null message, so ReportEventTask leaves request.message unset.
        postGameEvent(gameId,gameEvent,from,duration,null);
    }

    public void postGameEvent(String gameId, int gameEvent, String from,long duration, String message) {
        TaskExecutor.execute(new ReportEventTask(gameId,gameEvent,from,duration,message));
    }

}
