package gameconfigmodel;

/**
 * The game configuration the server hands out; the log SDK only checks that one is loaded.
 */
public class GameConfig {
}
