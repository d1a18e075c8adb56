/*
 * Three shared callbacks selected by kind. Kinds 0 and 2 take a message JSON string, hand it to
 * MessageUtils.handle and return Unit. Kind 1 takes an Activity and returns the message_id string
 * extra of the intent that started it, or null.
 */
package app.setting;

import android.app.Activity;
import android.content.Intent;

import pushintent.PushIntentHelper;
import com.velbeno.gifshow.init.tasks.PushInitTask;
import com.velbeno.utility.MessageUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {
    public static final ActionHandler FIRST = new ActionHandler(0);
    public static final ActionHandler SECOND = new ActionHandler(1);
    public static final ActionHandler THIRD = new ActionHandler(2);

    public final int kind;

    public ActionHandler(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 or 1 falls into the default branch, so THIRD, and any new kind,
        // takes the message-handling path.
        switch (kind) {
            case 0: {
                String msgJson = (String) obj;
                MmapCache tmp = MmapCache.INSTANCE;
                MessageUtils.handle(msgJson);
                return Unit.INSTANCE;
            }
            case 1: {
                Activity act = (Activity) obj;
                PushIntentHelper tmp = PushIntentHelper.INSTANCE;
                String msgJson;
                // Any exception while reading the intent or its extra becomes a null result
                // instead of reaching the caller.
                try {
                    Intent ch = act.getIntent();
                    // A missing intent gives null, and so does an intent without the message_id
                    // extra.
                    msgJson = ch == null
                            ? null
                            : ch.getStringExtra("message_id");
                } catch (Exception e) {
                    msgJson = null;
                }
                return msgJson;
            }
            default: {
                String msgJson = (String) obj;
                PushInitTask tmp = PushInitTask.INSTANCE;
                MessageUtils.handle(msgJson);
                return Unit.INSTANCE;
            }
        }
    }
}
