/*
 * Lifecycle hooks for a mini-game activity; each method receives that activity, and the
 * Bundle-taking ones also get the saved or outgoing state.
 */
package minigame.handler;

import android.os.Bundle;

import com.velbeno.gifshow.minigame.base.TelleFenBaseActivity;

/**
 * 小游戏的 Activity生命周期回调
 */
public interface GameActivityCallback {
    void onCreate(TelleFenBaseActivity activity, Bundle savedInstanceState);

    void onStart(TelleFenBaseActivity activity);

    void onResume(TelleFenBaseActivity activity);

    void onPause(TelleFenBaseActivity activity);

    void onStop(TelleFenBaseActivity activity);

    void onSaveInstanceState(TelleFenBaseActivity activity, Bundle outState);

    void onDestroy(TelleFenBaseActivity activity);

    void onRestoreInstanceState(TelleFenBaseActivity activity, Bundle savedInstanceState);

}
