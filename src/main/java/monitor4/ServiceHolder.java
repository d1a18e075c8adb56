/*
 * Lazily supplies one of two services selected by an integer. Type 0 yields an EventRecorder, and
 * any other value, negatives included, yields a PushPluginImpl. Through Memoizer, getCachedValue
 * returns one shared instance, while fetch builds a new one.
 */
package monitor4;

import com.velbeno.gifshow.zygote.push.PushPluginImpl;

import lazy.Memoizer;

/**
 * Extends the raw Memoizer, so values come back as Object and callers must cast them.
 */
public final class ServiceHolder extends Memoizer {

    public final int type;

    public ServiceHolder(int type) {
        this.type = type;
    }

    @Override
    public Object createValue() {
        switch (type) {
            case 0:
                return new EventRecorder();

            default:
                return new PushPluginImpl();
        }
    }

}
