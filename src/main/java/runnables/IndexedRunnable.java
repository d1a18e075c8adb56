package runnables;

import com.velbeno.gifshow.minigame.tellefen.core.bridge.KwaiExpandBridges;

import params.ElementParams;

/**
 * A task of the game bridges, chosen by kind: kind 2 asks the user for the scope (the argument)
 * on the transit page (launchType 1), whose answer comes back as a ZtGameAuthCodeEvent.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public IndexedRunnable(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            KwaiExpandBridges bridges = (KwaiExpandBridges) target;
            ElementParams params = new ElementParams();
            params.values.put("launchType", 1);
            params.values.put("appId", bridges.appId == null ? "" : bridges.appId);
            params.values.put("scope", (String) argument);
            bridges.mGameEngine.startActivity("com.velbeno.gifmaker.minigame.intent.TRANSIT_PAGE", params.toJson());
        }
    }
}
