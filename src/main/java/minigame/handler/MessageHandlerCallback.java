/*
 * Single-method hook that CallbackHandler calls on the main thread for each message.
 */
package minigame.handler;

import android.os.Message;

public interface MessageHandlerCallback {
    void customHandleMessage(Message msg);
}
