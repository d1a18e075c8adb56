package runnables;

import android.text.TextUtils;

import zt.game.activityui.ZtGameActivityUIComponent;

/**
 * A task posted on the game's close-and-more capsule, chosen by kind: kind 3 takes the game
 * center link of the game's UI config, and shows the home button when there is one.
 */
public final class SchemaClickRunnable implements Runnable {
    public final ZtGameActivityUIComponent component;
    public final String schema;
    public final int kind;

    public SchemaClickRunnable(ZtGameActivityUIComponent component, String schema, int kind) {
        this.component = component;
        this.schema = schema;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3 && component.closeAndMoreView != null) {
            component.closeAndMoreView.setGameCenterSchema(schema);
            component.closeAndMoreView.setHomeIconVisible(!TextUtils.isEmpty(schema));
        }
    }
}
