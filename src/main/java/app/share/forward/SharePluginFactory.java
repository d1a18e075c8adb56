package app.share.forward;

import com.velbeno.gifshow.zygote.share.SharePluginImpl;

import lazy.Memoizer;

/**
 * Supplies a new SharePluginImpl each time the Memoizer base calls createValue.
 */
public final class SharePluginFactory extends Memoizer {
    @Override
    public Object createValue() {
        return new SharePluginImpl();
    }
}
