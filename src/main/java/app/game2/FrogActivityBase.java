package app.game2;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.activitywrapper.GameProcessMessageHandler;
import com.kwai.frog.game.engine.adapter.data.KRTGameConfiguration;
import com.kwai.frog.game.engine.adapter.data.KRTGameInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import org.json.JSONArray;

import java.util.List;

import game.engine.EngineHost;

/**
 * The game activity's wrapper: the engine activity creates one by the class name it is started
 * with and hands it its lifecycle, input and engine callbacks; the wrapper holds the game's logic.
 */
public abstract class FrogActivityBase {

    public abstract boolean needEscrowLoadLibrary();

    public abstract String getAppId();

    public abstract String getDeviceId();

    public abstract EngineHost.EngineConfig getInitMaterial();

    public abstract KRTGameConfiguration getKwaiGameConfiguration();

    public abstract KRTGameInfo getKwaiGameInfo();

    public abstract FrogGameInfo getFrogGameInfo();

    public abstract void onInit(RxFragmentActivity activity, FrameLayout rootFrameLayout, Intent frogOptions, GameProcessMessageHandler host);

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void onNewIntent(Intent intent);

    public abstract void onRestoreInstanceState(Bundle savedInstanceState);

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract boolean onKeyDown(int keyCode, KeyEvent keyEvent);

    public abstract void onBackPressed();

    public abstract void dispatchTouchEvent(MotionEvent event);

    public abstract void onDrawFrame();

    public abstract void onFirstFrameUpdate();

    public abstract void onJSException(String errorType, int line, int column, String cause, String detail);

    public abstract void onLog(int level, JSONArray messages);

    public abstract void onGameDidError(int errorCode, String message);

    /** True when the wrapper handles the command itself and it is not sent on to the game. */
    public abstract boolean filterMainProcessSendToGameCommand(String command, String data);

    /** The commands the game process handles here instead of in the main process. */
    public abstract List<String> registerGameProcessImplCommands();

    public abstract void receiveGameCommand(String command, String data, CmdHandlerCompleteListener cmdHandlerCompleteListener);

    public abstract boolean openVConsole();
}
