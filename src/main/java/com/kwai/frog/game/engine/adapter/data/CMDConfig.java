/*
 * Keeps command bookkeeping: names of commands whose responses are treated as strings, plus two
 * thread-safe maps of completion listeners keyed by handler id. Listeners are stored by the add
 * methods and taken out by the get-and-remove methods, so a second lookup of the same id returns
 * null. clear drops command state but keeps game listeners, and engineRelease drops both.
 */
package com.kwai.frog.game.engine.adapter.data;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.GameHandlerCompleteListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CMDConfig {

    private ArrayList<String> receiveResponseIsStringCmd = new ArrayList<>();

    private Map<String, CmdHandlerCompleteListener> cmdHandlerCompleteListenerMap =
            new ConcurrentHashMap<>();

    private Map<String, GameHandlerCompleteListener> gameHandlerCompleteListenerMap =
            new ConcurrentHashMap<>();

    public void clear() {
        receiveResponseIsStringCmd.clear();
        cmdHandlerCompleteListenerMap.clear();
    }

    public void engineRelease() {
        clear();
        gameHandlerCompleteListenerMap.clear();
    }

    /**
     * Returns the live list, so changes made by callers show up here.
     */
    public ArrayList<String> getReceiveResponseIsStringCmd() {
        return receiveResponseIsStringCmd;
    }

    public void addReceiveResponseIsStringCMD(ArrayList<String> receiveResponseIsStringCmd) {
        // Null or empty input is ignored, and repeated names are appended again rather than
        // merged.
        if (receiveResponseIsStringCmd != null && receiveResponseIsStringCmd.size() > 0) {
            this.receiveResponseIsStringCmd.addAll(receiveResponseIsStringCmd);
        }
    }

    public CmdHandlerCompleteListener getAndRemove(String handlerId) {
        try {
            // Removing while reading means each registered listener is handed out once; a null id
            // makes ConcurrentHashMap throw, which ends in the catch as null.
            return this.cmdHandlerCompleteListenerMap.remove(handlerId);
        } catch (Exception e) {

            return null;
        }
    }

    public GameHandlerCompleteListener getGameListenerAndRemove(String handlerId) {
        try {
            return this.gameHandlerCompleteListenerMap.remove(handlerId);
        } catch (Exception e) {
            return null;
        }
    }

    public void addCmdHandlerCompleteListener(
            String handlerId, CmdHandlerCompleteListener listener) {
        try {
            ZtGameLog.e("Pengine", "CMDConfig addCmdHandlerCompleteListener listener" + listener);
            // A null id or listener throws inside ConcurrentHashMap and is only logged; an id
            // already present is overwritten.
            this.cmdHandlerCompleteListenerMap.put(handlerId, listener);
        } catch (Exception e) {
            ZtGameLog.e(
                    "Pengine", "CMDConfig addCmdHandlerCompleteListener" + e);
        }
    }

    public void addGameCmdHandlerCompleteListener(
            String handlerId, GameHandlerCompleteListener listener) {
        try {
            // Same null and overwrite rules as the command listener map.
            this.gameHandlerCompleteListenerMap.put(handlerId, listener);
        } catch (Exception e) {
            ZtGameLog.e(
                    "Pengine", "CMDConfig addGameCmdHandlerCompleteListener " + e);
        }
    }
}
