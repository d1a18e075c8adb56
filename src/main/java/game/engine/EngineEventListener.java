package game.engine;

/**
 * Marker interface with no methods, so implementers provide nothing.
 */
public interface EngineEventListener {
}
