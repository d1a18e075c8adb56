package sharelog;

import com.velbeno.gifshow.zygote.share.misc.ShareTarget;

/**
 * A share target as the panel showed it, for the exposure log: the target, its row (source type)
 * and its index in the row.
 */
public final class ShareItemInfo {
    public final ShareTarget target;
    public final int sourceType;
    public final int index;

    public ShareItemInfo(ShareTarget target, int sourceType, int index) {
        this.target = target;
        this.sourceType = sourceType;
        this.index = index;
    }
}
