/*
 * Overrides b so it logs only the tag and ignores context and msg.
 */
package media;

import android.content.Context;

import com.velbeno.utility.LogUtil;

public final class MediaCallbackImpl extends android.support.v4.media.a_2 {
    @Override
    public void b(String tag, Context context, String msg) {
        LogUtil.log(tag);
    }
}
