/*
 * Holds one channel string and uses it two ways: as a filter that passes records whose bizId
 * matches it, and as a callback that stores it on a ready share model as the game id.
 */
package app.share.forward;

import yoda.BizInfoDB;

import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.ShareHandler;
import com.velbeno.gifshow.zygote.share.SharePluginImpl;

import io.reactivex.functions.Predicate;

import app.util6.StringUtils2;

public final class ChannelShareHandler implements ShareHandler.ShareModelCallback, Predicate {
    public final String channel;

    public ChannelShareHandler(String str) {
        this.channel = str;
    }

    @Override
    public boolean test(Object obj) {
        // The element is cast without a check, so anything other than a BizInfoDB throws
        // ClassCastException.
        return StringUtils2.contentEquals(this.channel, ((BizInfoDB) obj).bizId);
    }

    @Override
    public void onModelReady(ShareModel shareModel) {
        SharePluginImpl.putGameId(this.channel, shareModel);
    }
}
