/*
 * Supplies the launch origin, scene origin and launch URL used to build an engine context.
 */
package game.engine;

public interface EngineContext2 {
    String getFrom();

    String getSceneFrom();

    String getLaunchUrl();
}
