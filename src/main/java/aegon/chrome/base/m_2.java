package aegon.chrome.base;

import com.velbeno.gifshow.minigame.tellefen.core.bridge.KwaiExpandBridges;

/**
 * A task of the game bridges, chosen by kind: kind 7 runs after the user signed in for the game
 * and drops the cached refused scopes, so that they are read again from the preferences.
 */
public final class m_2 implements Runnable {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((KwaiExpandBridges) target).refusedScopes = null;
        }
    }
}
