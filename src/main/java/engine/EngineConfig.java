package engine;

/**
 * The game engine's settings, as the app core keeps a reference to them.
 */
public class EngineConfig {
}
