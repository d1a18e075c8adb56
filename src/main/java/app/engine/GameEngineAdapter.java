package app.engine;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.kwai.frog.game.engine.adapter.data.KRTGameInfo;
import com.kwai.frog.game.engine.adapter.engine.IScreenRecordListener;
import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;
import com.ralnetra.engine.apm.IFrogApm;

import org.json.JSONObject;

import java.io.File;

/**
 * One game engine as the engine activity drives it: the activity's lifecycle and input are handed
 * on, the game is run and talked to, and its screen can be recorded.
 */
public interface GameEngineAdapter {
    File getTempDir();

    /** The game's cache directory: its temp directory. */
    default File getGameCacheDir() {
        return getTempDir();
    }

    IFrogApm getFrogApm();

    void attach(BaseGameEngineActivity activity);

    void onCreate(Bundle bundle);

    void onRestart();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onSaveInstanceState(Bundle bundle);

    void onRestoreInstanceState(Bundle bundle);

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration configuration);

    void onBackPressed();

    boolean onKeyDown(int keyCode, KeyEvent keyEvent);

    void onWindowFocusChanged(boolean hasFocus);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onSurfaceSizeChanged(int width, int height);

    /** True when the game's resources are there, so it can run. */
    boolean isGameReady(KRTGameInfo gameInfo);

    void runGame();

    void runJavaScriptFile(String path);

    void handleMuteAudio(boolean mute);

    void sendEventToGame(String event, JSONObject data);

    void sendMessageToGame(String command, String data, String callbackId, boolean keepCallback);

    void callbackToGame(int result, String message, JSONObject data, String callbackId, long time);

    void setScreenRecordListener(IScreenRecordListener listener);

    void startScreenRecord(int width, int height, int bitRate, int frameRate, int maxDuration);

    void pauseScreenRecord();

    void resumeScreenRecord();

    void stopScreenRecord();

    /** Takes one frame of the game at this size; an engine that can't leaves it. */
    default void captureScreen(int width, int height) {
    }

    void destroy();
}
