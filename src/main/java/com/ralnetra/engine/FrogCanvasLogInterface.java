// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): the logger the host gives the renderer.
package com.ralnetra.engine;

/**
 * The renderer's log lines, by level.
 */
public interface FrogCanvasLogInterface {
    void d(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, Exception e);
}
