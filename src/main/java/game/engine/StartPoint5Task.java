/*
 * Runnable that launches the engine's game activity with reason suffix "StartPoint5";
 * GameEngineImpl.load runs it after finishing any old task when no matching process runs.
 */
package game.engine;

public class StartPoint5Task implements Runnable {
    public final GameEngineImpl engine;
    public final String reason;

    public StartPoint5Task(GameEngineImpl gameEngineImpl, String reason) {
        this.engine = gameEngineImpl;
        this.reason = reason;
    }

    @Override
    public void run() {
        // A reason "tap" is passed on as "tapStartPoint5".
        this.engine.launchGameActivity(this.reason + "StartPoint5");
    }
}
