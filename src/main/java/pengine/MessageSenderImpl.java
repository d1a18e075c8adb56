package pengine;

import ui2.GameCallback;

/**
 * The game process's side of the engine callback: the stub casts itself to this type, and
 * GameRuntimeManager's listener is the one implementation.
 */
public abstract class MessageSenderImpl extends GameCallback.MessageSenderStub {
}
