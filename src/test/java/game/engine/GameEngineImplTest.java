package game.engine;

import static org.junit.Assert.assertEquals;

import com.kwai.frog.game.engine.adapter.IGameEngine;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A game launch the engine cannot start is reported to the engine's delegate as an error. */
@RunWith(RobolectricTestRunner.class)
public class GameEngineImplTest {

    @Test
    public void aLaunchUrlNotForTheEngineReportsAnError() {
        GameEngineImpl engine = new GameEngineImpl(RuntimeEnvironment.getApplication(), "g1", false);
        List<String> errors = new ArrayList<>();
        engine.delegate = new GameEngineDelegate() {
            @Override
            public void gameDidError(IGameEngine gameEngine, int errorCode, String errorMessage) {
                errors.add(errorCode + " " + errorMessage);
            }

            @Override
            public void gameDidReady(IGameEngine gameEngine) {
            }

            @Override
            public void gameEngineWillLoaded(IGameEngine gameEngine) {
            }

            @Override
            public void gameFinished(IGameEngine gameEngine, boolean isSuccess, String message, String extra) {
            }

            @Override
            public void gameFirstFrameUpdate(IGameEngine gameEngine) {
            }

            @Override
            public void onPause(IGameEngine gameEngine) {
            }

            @Override
            public void onResume(IGameEngine gameEngine) {
            }

            @Override
            public void onStop(IGameEngine gameEngine) {
            }
        };
        engine.setEngineContext(new EngineContext2() {
            @Override
            public String getFrom() {
                return "f";
            }

            @Override
            public String getSceneFrom() {
                return "s";
            }

            @Override
            public String getLaunchUrl() {
                return "arcadeapp://minigame/launch?gameid=g1";
            }
        });

        engine.launchGameActivity("t");

        assertEquals(List.of("-10001 invalid param"), errors);
    }
}
