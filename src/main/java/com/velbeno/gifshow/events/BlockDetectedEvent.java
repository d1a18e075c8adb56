package com.velbeno.gifshow.events;

/**
 * Posted on the event bus when the block monitor saw the main thread held: how long, at which loop
 * interval, and the main thread's stack then.
 */
public class BlockDetectedEvent {
    public final long blockTime;
    public final long loopIntervalTime;
    public final String blockTrace;

    public BlockDetectedEvent(long blockTime, long loopIntervalTime, String blockTrace) {
        this.blockTime = blockTime;
        this.loopIntervalTime = loopIntervalTime;
        this.blockTrace = blockTrace;
    }
}
