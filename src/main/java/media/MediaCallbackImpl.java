package media;

import android.content.Context;

import com.velbeno.utility.Logger;

public final class MediaCallbackImpl extends android.support.v4.media.a_2 {
    @Override
    public void b(String tag, Context context, String msg) {
        Logger.log(tag);
    }
}
