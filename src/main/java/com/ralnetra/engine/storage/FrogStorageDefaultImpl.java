// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): the renderer's default storage for a game's saved values; the stand-in runs no script that would use it.
package com.ralnetra.engine.storage;

/**
 * The storage a started game keeps its values in, handed to runGame.
 */
public class FrogStorageDefaultImpl {
}
