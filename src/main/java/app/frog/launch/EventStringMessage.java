/*
 * Runnable that stores one key/value pair in the manager's extraParams; putExtra posts it so that
 * the map is written on the main looper.
 */
package app.frog.launch;

public class EventStringMessage implements Runnable {
    public final EventStateMachineManager manager;
    public final String key;
    public final String value;

    @Override
    public void run() {
        manager.extraParams.put(key,value);
    }


    public EventStringMessage(EventStateMachineManager manager,String key, String value) {
        this.manager = manager;
        this.key = key;
        this.value = value;
    }

}
