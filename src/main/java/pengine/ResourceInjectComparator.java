package pengine;

import com.kwai.frog.game.combus.log.ZtGameLog;

import java.util.Iterator;

/**
 * Posted by GameEngineService.registerSender before the new callback is stored: one game process
 * (the id's ":suffix") serves one engine at a time, so a callback still kept under another id of
 * the same process is dropped.
 */
public class ResourceInjectComparator implements Runnable {
    public final GameEngineService service;
    public final String suffix;
    public final String uniqueId;

    public ResourceInjectComparator(GameEngineService service, String suffix, String uniqueId) {
        this.service = service;
        this.suffix = suffix;
        this.uniqueId = uniqueId;
    }

    @Override
    public void run() {
        Iterator<String> keys = service.callbacks.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key.endsWith(suffix) && !key.equals(uniqueId)) {
                ZtGameLog.d("Pengine", "drop callback of " + key + ", process now serves " + uniqueId);
                keys.remove();
            }
        }
    }
}
