// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): its sample host activity, which shows a started game's surface.
package com.ralnetra.engine;

import android.app.Activity;
import android.view.View;

/**
 * The renderer's sample host: once a game starts, its handler is kept and its surface fills the
 * screen.
 */
public class FrogActivity extends Activity {

    public FrogCanvasHandler mFrogGameHandler;

    public void addSurfaceView(View surfaceView) {
        setContentView(surfaceView);
    }
}
