/*
 * Runnable that launches the engine's game activity with reason suffix "StartPoint3";
 * GameEngineImpl.load hands it to cleanTaskAndRun when the matching task is finished.
 */
package game.engine;

public class StartPoint3Task implements Runnable {
    public final GameEngineImpl engine;
    public final String reason;

    public StartPoint3Task(GameEngineImpl gameEngineImpl, String reason) {
        this.engine = gameEngineImpl;
        this.reason = reason;
    }

    @Override
    public void run() {
        // A reason "tap" is passed on as "tapStartPoint3".
        this.engine.launchGameActivity(this.reason + "StartPoint3");
    }
}
