package tasks;

import androidx.fragment.app.FragmentManager;

import app.frog.launch.FrogHttpManager;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.velbeno.gifshow.minigame.tellefen.core.bridge.ZtGameGetMsgWithCmdBridges;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 2: a toast is gone, so its fragment-detach callback is taken off the fragment manager.
 * Kind 5: a game's "Kwai.StartupDisplay.GetConfig": its startup display config from the backend.
 */
public final class FragmentDetachTask implements Runnable {
    public final Object mTarget;
    public final Object mArg;
    public final int mKind;

    public FragmentDetachTask(Object target, Object arg, int kind) {
        mTarget = target;
        mArg = arg;
        mKind = kind;
    }

    @Override
    public void run() {
        switch (mKind) {
            case 2:
                ((FragmentManager) mTarget).unregisterFragmentLifecycleCallbacks(
                        (FragmentManager.FragmentLifecycleCallbacks) mArg);
                break;
            case 5: {
                ZtGameGetMsgWithCmdBridges bridges = (ZtGameGetMsgWithCmdBridges) mTarget;
                String config = FrogHttpManager.getInstance().fetchStartupDisplayConfig(bridges.mGameEngine.getGameId());
                JSONObject result = new JSONObject();
                try {
                    result.put("param_startup_display_config", config);
                } catch (JSONException e) {
                    // a plain string key and value: not thrown
                }
                // A failed fetch answers -1 without the config.
                ((CmdHandlerCompleteListener) mArg).onResponse(config == null ? -1 : 1, "", result, result.toString());
                break;
            }
            default:
                break;
        }
    }
}
