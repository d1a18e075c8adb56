/*
 * Supplies the KRTGameInfo describing the current game.
 */
package app.game.ui;

import com.kwai.frog.game.engine.adapter.data.KRTGameInfo;

public interface GameInfoProvider {
    KRTGameInfo getKwaiGameInfo();
}
