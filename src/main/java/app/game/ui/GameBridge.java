/*
 * Concrete BaseOverlayView that adds nothing beyond the shared fields.
 */
package app.game.ui;

import android.app.Activity;

public class GameBridge extends BaseOverlayView {

    public GameBridge(Activity activity, GameHostCallback host) {
        super(activity, host);

    }

}
